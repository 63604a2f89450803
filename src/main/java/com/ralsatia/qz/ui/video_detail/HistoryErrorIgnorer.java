/*
 * Error callback for the add-history request: it checks that the exception argument is non-null,
 * which throws otherwise, and returns Unit, so a failed report changes no state.
 */
package com.ralsatia.qz.ui.video_detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 添加历史失败时，什么都不用做
 */
public final class HistoryErrorIgnorer extends Lambda implements Function1 {
    public static final HistoryErrorIgnorer INSTANCE = new HistoryErrorIgnorer();

    public HistoryErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        return Unit.INSTANCE;
    }
}
