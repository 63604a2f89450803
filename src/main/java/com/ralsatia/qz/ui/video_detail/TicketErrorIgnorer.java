/*
 * Error callback for the use-ticket request: it checks that the exception argument is non-null,
 * which throws otherwise, and returns Unit, so the screen is left as it was.
 */
package com.ralsatia.qz.ui.video_detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 使用观影券错误时，什么都不用做
 */
public final class TicketErrorIgnorer extends Lambda implements Function1 {
    public static final TicketErrorIgnorer INSTANCE = new TicketErrorIgnorer();

    public TicketErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return Unit.INSTANCE;
    }
}
