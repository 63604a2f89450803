package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建一个 flag 类型的 LiveData 供应者
 */
public final class FlagLiveDataSupplier extends k_2 implements a {
    public static final FlagLiveDataSupplier ZERO = new FlagLiveDataSupplier(0);
    public static final FlagLiveDataSupplier ONE = new FlagLiveDataSupplier(1);
    public final int flag;

    public FlagLiveDataSupplier(int i) {
        super(0);
        flag = i;
    }

    @Override
    public final Object invoke() {
        // ZERO and ONE both produce a new holder with no initial value; any other flag throws
        // NullPointerException.
        int i = flag;
        if (i != 0) {
            if (i == 1) {
                return new n_2();
            }
            throw null;
        }
        return new n_2();
    }
}
