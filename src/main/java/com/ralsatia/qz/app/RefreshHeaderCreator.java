package com.ralsatia.qz.app;

import android.content.Context;

import b.t.a.b.b.a.d;
import b.t.a.b.b.a.f;
import b.t.a.b.b.c.c;

import com.ralsatia.daxiang.saohuo.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshHeaderCreator implements c {
    public static final RefreshHeaderCreator INSTANCE = new RefreshHeaderCreator();

    /**
     * Builds a fresh ClassicsHeader per layout. The cast fails for a layout that is not a
     * SmartRefreshLayout.
     */
    @Override
    public final d a(Context context, f layout) {
        ((SmartRefreshLayout) layout).s(R.color.bgColor, R.color.text_title_color);
        return (d)(new ClassicsHeader(context));
    }
}
