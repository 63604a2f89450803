/*
 * Creates new MutableLiveData holders with no value for MeViewModel's lazy success, status and
 * update fields, using one shared instance per field.
 */
package com.ralsatia.qz.ui.me;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLiveDataFactory extends Lambda implements Function0 {
    public static final BooleanLiveDataFactory successInstance = new BooleanLiveDataFactory(0);
    public static final BooleanLiveDataFactory statusInstance = new BooleanLiveDataFactory(1);
    public static final BooleanLiveDataFactory updateInstance = new BooleanLiveDataFactory(2);

    /**
     * Picks the branch in invoke; the three shared instances use 0, 1 and 2, and each of those
     * branches builds an empty holder.
     */
    public final int which;

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            default:
                throw null;
        }
    }

    public BooleanLiveDataFactory(int n) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.which = n;
    }
}
