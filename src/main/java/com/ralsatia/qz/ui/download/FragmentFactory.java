/*
 * A singleton zero-argument function that builds a new DownloadListFragment on each call;
 * DownLoadActivity hands INSTANCE to LazyKt.lazy.
 */
package com.ralsatia.qz.ui.download;

import app.download.DownloadListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory extends Lambda implements Function0 {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        // Arity zero matches the Function0 interface.
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return new DownloadListFragment();
    }
}
