/*
 * Returns a new CodeListFragment on each call; ExchangeActivity wraps the shared instance in a
 * lazy, so each activity builds only one fragment.
 */
package com.ralsatia.qz.ui.me;

import app.handler.CodeListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExchangeFragmentFactory extends Lambda implements Function0 {
    public static final ExchangeFragmentFactory INSTANCE = new ExchangeFragmentFactory();

    public ExchangeFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CodeListFragment();
    }
}
