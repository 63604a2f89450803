package com.ralsatia.qz.ui.video_detail;

import app.ui.adapter.TagAdapter;

import o.s.b.a;
import o.s.c.k_2;

/**
 * Builds the tag adapter held in tagAdapter. Each call returns a new adapter.
 */
final class TagAdapterFactory extends k_2 implements a {
    public static final TagAdapterFactory INSTANCE = new TagAdapterFactory();

    TagAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TagAdapter(null);
    }
}
