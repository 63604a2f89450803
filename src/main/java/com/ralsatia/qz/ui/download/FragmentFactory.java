package com.ralsatia.qz.ui.download;

import app.download.DownloadListFragment;

import o.s.b.a;
import o.s.c.k_2;

public final class FragmentFactory extends k_2 implements a {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    /**
     * Builds a new DownloadListFragment on every call and keeps no instance itself.
     */
    @Override // o.s.b.a
    public final Object invoke() {
        return new DownloadListFragment();
    }
}
