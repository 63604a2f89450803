package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建一个视频链接 LiveData 供应者
 */
public final class LinkLiveDataSupplier extends k_2 implements a {
    public static final LinkLiveDataSupplier INSTANCE = new LinkLiveDataSupplier();

    public LinkLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Created with no argument, so it stays unset until a playable detail fills it.
        return new n_2();
    }
}
