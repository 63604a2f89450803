package com.ralsatia.qz.ui.video_detail;

import app.ui.adapter.DetailTagAdapter;

import o.s.b.a;
import o.s.c.k_2;

/**
 * Builds the related-video adapter held in relatedAdapter. Each call returns a new adapter.
 */
final class RelatedAdapterFactory extends k_2 implements a {
    public static final RelatedAdapterFactory INSTANCE = new RelatedAdapterFactory();

    RelatedAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DetailTagAdapter();
    }
}
