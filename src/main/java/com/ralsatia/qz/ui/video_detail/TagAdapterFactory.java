/*
 * Lazy initializer that creates the tag adapter, passing null. The activity's lazy runs it once
 * and reuses the same adapter.
 */
package com.ralsatia.qz.ui.video_detail;

import app.ui.adapter.TagAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TagAdapterFactory extends Lambda implements Function0 {
    public static final TagAdapterFactory INSTANCE = new TagAdapterFactory();

    TagAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TagAdapter(null);
    }
}
