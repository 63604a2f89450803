/*
 * Returns a new MutableLiveData with no value on each call; MeViewModel passes the shared instance
 * to a lazy to create its send holder.
 */
package com.ralsatia.qz.ui.me;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyLiveDataFactory extends Lambda implements Function0 {
    public static final EmptyLiveDataFactory instance = new EmptyLiveDataFactory();

    public EmptyLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
