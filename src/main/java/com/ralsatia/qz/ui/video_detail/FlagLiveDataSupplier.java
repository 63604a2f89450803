/*
 * Supplies a new MutableLiveData with no initial value for flag-style containers, and uses the
 * stored flag to choose which branch builds it.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建一个 flag 类型的 LiveData 供应者
 */
public final class FlagLiveDataSupplier extends Lambda implements Function0 {
    public static final FlagLiveDataSupplier ZERO = new FlagLiveDataSupplier(0);
    public static final FlagLiveDataSupplier ONE = new FlagLiveDataSupplier(1);
    public final int flag;

    public FlagLiveDataSupplier(int i) {
        super(0);
        flag = i;
    }

    @Override
    public final Object invoke() {
        // Flags 0 and 1 both yield an empty MutableLiveData, so ZERO and ONE differ only as
        // separate instances.
        int i = flag;
        if (i != 0) {
            if (i == 1) {
                return new MutableLiveData();
            }
            throw null;
        }
        return new MutableLiveData();
    }
}
