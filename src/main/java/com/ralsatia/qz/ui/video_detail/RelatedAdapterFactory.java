/*
 * Lazy initializer that creates the related-video adapter. The activity's lazy calls it once, so
 * every reader of relatedAdapter gets the same adapter.
 */
package com.ralsatia.qz.ui.video_detail;

import app.ui.adapter.DetailTagAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RelatedAdapterFactory extends Lambda implements Function0 {
    public static final RelatedAdapterFactory INSTANCE = new RelatedAdapterFactory();

    RelatedAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DetailTagAdapter();
    }
}
