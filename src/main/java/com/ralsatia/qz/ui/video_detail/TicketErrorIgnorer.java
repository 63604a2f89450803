package com.ralsatia.qz.ui.video_detail;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * 使用观影券错误时，什么都不用做
 */
public final class TicketErrorIgnorer extends k_2 implements l_2 {
    public static final TicketErrorIgnorer INSTANCE = new TicketErrorIgnorer();

    public TicketErrorIgnorer() {
        super(1);
    }

    /**
     * A failed ticket use triggers no reload and no message, so the detail stays as it is.
     */
    @Override
    public Object invoke(Object obj) {
        j.e((Exception) obj, "it");
        return o.l_2.a;
    }
}
