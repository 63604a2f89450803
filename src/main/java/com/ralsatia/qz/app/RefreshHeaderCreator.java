/*
 * Supplies the default pull-to-refresh header for SmartRefreshLayout, registered globally by
 * MyApp.
 */
package com.ralsatia.qz.app;

import android.content.Context;

import com.ralsatia.daxiang.saohuo.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    public static final RefreshHeaderCreator INSTANCE = new RefreshHeaderCreator();

    /**
     * Sets the layout's primary colors from app resources each time a header is made; the cast
     * throws ClassCastException for any RefreshLayout that is not a SmartRefreshLayout.
     */
    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        ((SmartRefreshLayout) layout).setPrimaryColorsId(R.color.bgColor, R.color.text_title_color);
        return new ClassicsHeader(context);
    }
}
