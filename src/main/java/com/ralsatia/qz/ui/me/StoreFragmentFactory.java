/*
 * Returns a new AppStoreFragment on each call; AppStoreActivity wraps the shared instance in a
 * lazy, so each activity builds only one fragment.
 */
package com.ralsatia.qz.ui.me;

import app.handler.AppStoreFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreFragmentFactory extends Lambda implements Function0 {
    public static final StoreFragmentFactory INSTANCE = new StoreFragmentFactory();

    public StoreFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppStoreFragment();
    }
}
