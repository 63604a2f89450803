/*
 * Supplies a new MutableLiveData that starts with an empty string, so observers get a non-null
 * String before anything is posted.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建一个初值为空字符串的 LiveData 供应者
 */
public final class EmptyStringLiveDataSupplier extends Lambda implements Function0 {
    /**
     * The shared instance is used as a lazy initializer, so each Lazy holding it still gets its
     * own container.
     */
    public static final EmptyStringLiveDataSupplier INSTANCE = new EmptyStringLiveDataSupplier();

    public EmptyStringLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData("");
    }
}
