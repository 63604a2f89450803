/*
 * Returns a new VideoHistoryFragment on each call; HistoryActivity wraps the shared instance in a
 * lazy, so each activity builds only one fragment.
 */
package com.ralsatia.qz.ui.me;

import app.handler.VideoHistoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryFragmentFactory extends Lambda implements Function0 {
    public static final HistoryFragmentFactory INSTANCE = new HistoryFragmentFactory();

    public HistoryFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new VideoHistoryFragment();
    }
}
