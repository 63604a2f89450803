package com.ralsatia.qz.ui.video_detail;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * 添加历史失败时，什么都不用做
 */
public final class HistoryErrorIgnorer extends k_2 implements l_2 {
    public static final HistoryErrorIgnorer INSTANCE = new HistoryErrorIgnorer();

    public HistoryErrorIgnorer() {
        super(1);
    }

    /**
     * The failure is dropped, with no retry, message or state change.
     */
    @Override
    public Object invoke(Object obj) {
        j.e((Exception) obj, "it");
        return o.l_2.a;
    }
}
