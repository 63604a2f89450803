/*
 * Builds the default load-more footer for every SmartRefreshLayout: a classic footer whose arrow
 * and progress icons are resized before it is returned.
 */
package com.ralsatia.qz.app;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 把ClassicsFooter内两个子视图的宽高设为20
 */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    public static final RefreshFooterCreator INSTANCE = new RefreshFooterCreator();

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        View listContent1 = footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW);
        View listContent2 = footer.findViewById(ClassicsFooter.ID_IMAGE_PROGRESS);
        android.view.ViewGroup.LayoutParams listContent1params = listContent1.getLayoutParams();
        android.view.ViewGroup.LayoutParams listContent2params = listContent2.getLayoutParams();
        // 20 dp becomes density-scaled pixels, for example about 40 px on a density-2.0 screen;
        // both icons get the same square size.
        int width = SmartUtil.dp2px(20.0f);
        int height = SmartUtil.dp2px(20.0f);
        listContent1params.width = width;
        listContent2params.width = width;
        listContent1params.height = height;
        listContent2params.height = height;
        // Reassigning the params makes each view request a new layout with the changed size;
        // editing the params object alone does not trigger one.
        listContent1.setLayoutParams(listContent1params);
        listContent2.setLayoutParams(listContent2params);
        return footer;
    }
}
