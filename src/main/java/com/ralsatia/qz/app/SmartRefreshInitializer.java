package com.ralsatia.qz.app;

import android.content.Context;

import b.t.a.b.b.a.b_2;
import b.t.a.b.b.a.f;
import b.t.a.b.b.c.d;
import b.t.a.b.b.f.a;

import com.ralsatia.daxiang.saohuo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * MyApp sets this as the default initializer, so these settings apply to every SmartRefreshLayout.
 */
public final class SmartRefreshInitializer implements d {
    public static final SmartRefreshInitializer INSTANCE = new SmartRefreshInitializer();

    @Override
    public final void a(final Context context, f layout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) layout;
        smartLayout.a0 = false;
        b_2 refreshContent = smartLayout.C0;
        // The nested flag is only cleared when C0 exists.
        if (refreshContent != null) {
            ((a) refreshContent).m.c = false;
        }
        smartLayout.g0 = true;
        smartLayout.K = false;
        // Same colors as RefreshHeaderCreator; change both together.
        smartLayout.s(R.color.bgColor, R.color.text_title_color);
    }
}
