/*
 * Reads one string extra from the FilterActivity's launch Intent for its lazy delegates. Index 0
 * gives the filter extra and index 1 the title; either is null when that extra is absent.
 */
package com.ralsatia.qz.ui.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterExtraProvider extends Lambda implements Function0 {
    // 0 yields the filter extra, 1 the title extra.
    public final int which;
    public final Object activity;

    public FilterExtraProvider(int which, Object activity) {
        super(0);
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        // Any other index throws.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return ((FilterActivity) this.activity).getIntent().getStringExtra("title");
        }
        return ((FilterActivity) this.activity).getIntent().getStringExtra("filter");
    }
}
