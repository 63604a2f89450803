/*
 * Supplies a new MutableLiveData that starts at 0L, so addHistory's non-null check on the duration
 * holds before any detail loads.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建一个初值为 0L 的 LiveData 供应者
 */
public final class ZeroLongLiveDataSupplier extends Lambda implements Function0 {
    /**
     * Shared instance used as the lazy initializer for the watch-duration container.
     */
    public static final ZeroLongLiveDataSupplier INSTANCE = new ZeroLongLiveDataSupplier();

    public ZeroLongLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData(0L);
    }
}
