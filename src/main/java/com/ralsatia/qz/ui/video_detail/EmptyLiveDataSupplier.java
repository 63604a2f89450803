/*
 * Supplies a new MutableLiveData with no initial value each time it is invoked, and its shared
 * INSTANCE is given to LazyKt.lazy so the container is built only on first access.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建任意类型的 LiveData 供应者
 */
public final class EmptyLiveDataSupplier extends Lambda implements Function0 {
    public static final EmptyLiveDataSupplier INSTANCE = new EmptyLiveDataSupplier();

    public EmptyLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
