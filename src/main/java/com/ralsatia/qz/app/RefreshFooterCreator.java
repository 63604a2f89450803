package com.ralsatia.qz.app;

import android.content.Context;
import android.view.View;

import b.t.a.b.b.a.c;
import b.t.a.b.b.a.f;
import b.t.a.b.b.c.b_2;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 把ClassicsFooter内两个子视图的宽高设为20
 */
public final class RefreshFooterCreator implements b_2 {
    public static final RefreshFooterCreator INSTANCE = new RefreshFooterCreator();

    @Override
    public final c a(Context context, f refreshLayout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        View listContent1 = footer.i;
        View listContent2 = footer.j;
        android.view.ViewGroup.LayoutParams listContent1params = listContent1.getLayoutParams();
        android.view.ViewGroup.LayoutParams listContent2params = listContent2.getLayoutParams();
        // Both views get the same size. Width and height are computed separately from the same
        // input.
        int width = b.t.a.b.b.e.b_2.c(20.0f);
        int height = b.t.a.b.b.e.b_2.c(20.0f);
        listContent1params.width = width;
        listContent2params.width = width;
        listContent1params.height = height;
        listContent2params.height = height;
        // setLayoutParams is needed to request a new layout; editing the returned params alone
        // does not.
        listContent1.setLayoutParams(listContent1params);
        listContent2.setLayoutParams(listContent2params);
        return (c)footer;
    }
}
