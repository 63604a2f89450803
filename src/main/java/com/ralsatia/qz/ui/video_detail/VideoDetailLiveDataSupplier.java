package com.ralsatia.qz.ui.video_detail;

import m.q.n_2;

import o.s.b.a;
import o.s.c.k_2;

/**
 * 新建一个 VideoDetailBean 类型的 LiveData 供应者
 */
public final class VideoDetailLiveDataSupplier extends k_2 implements a {
    public static final VideoDetailLiveDataSupplier INSTANCE = new VideoDetailLiveDataSupplier();

    public VideoDetailLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Created with no argument, unlike the duration and string holders, which get an initial
        // value.
        return new n_2();
    }
}
