package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建一个初值为空字符串的 LiveData 供应者
 */
public final class EmptyStringLiveDataSupplier extends k_2 implements a {
    public static final EmptyStringLiveDataSupplier INSTANCE = new EmptyStringLiveDataSupplier();

    public EmptyStringLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // It starts at "" rather than null, and reloadDetail later sets it to null.
        return new n_2("");
    }
}
