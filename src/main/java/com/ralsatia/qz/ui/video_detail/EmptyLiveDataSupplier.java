package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建任意类型的 LiveData 供应者
 */
public final class EmptyLiveDataSupplier extends k_2 implements a {
    public static final EmptyLiveDataSupplier INSTANCE = new EmptyLiveDataSupplier();

    public EmptyLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Backs extraLiveData and is created with no argument, so it has no initial value.
        return new n_2();
    }
}
