package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建一个初值为 0L 的 LiveData 供应者
 */
public final class ZeroLongLiveDataSupplier extends k_2 implements a {
    public static final ZeroLongLiveDataSupplier INSTANCE = new ZeroLongLiveDataSupplier();

    public ZeroLongLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // It starts at 0 ms, so the duration always holds a number before any detail loads.
        return new n_2(0L);
    }
}
