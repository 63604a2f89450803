/*
 * Default setup that MyApp applies to each SmartRefreshLayout: load-more is switched off and the
 * same primary colors as the header are set.
 */
package com.ralsatia.qz.app;

import android.content.Context;

import com.ralsatia.daxiang.saohuo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public final class SmartRefreshInitializer implements DefaultRefreshInitializer {
    public static final SmartRefreshInitializer INSTANCE = new SmartRefreshInitializer();

    @Override
    public final void initialize(final Context context, RefreshLayout layout) {
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) layout;
        // Load-more stays off even for short lists; a screen that needs it must enable it on its
        // own layout.
        smartLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartLayout.setEnableLoadMore(false);
        smartLayout.setPrimaryColorsId(R.color.bgColor, R.color.text_title_color);
    }
}
