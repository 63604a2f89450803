/*
 * Fades the title bar in as the app bar collapses: its alpha is the collapse distance divided by
 * 270 dp converted to pixels. For example, if that conversion gives 810 px, an offset of -405
 * gives an alpha of 0.5.
 */
package com.ralsatia.qz.ui.userhome;

import android.widget.FrameLayout;

import app.util.GlideUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.databinding.ActivityUserHomeBinding;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ActivityUserHomeBinding binding;
    public final UserHomeActivity activity;

    public OffsetChangedListener(ActivityUserHomeBinding binding, UserHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        FrameLayout frameLayout = this.binding.flTitle;
        frameLayout.setAlpha(((float) Math.abs(offset)) / GlideUtils.dpToPx(this.activity, 270.0));
        FrameLayout frameLayout2 = this.binding.flTitle;
        // AppBarLayout offsets are 0 when fully expanded and grow more negative as it collapses.
        // The background color is set once the offset passes the title's own height, or when it is
        // back at 0; offsets in between leave it unchanged.
        if (offset < (-frameLayout2.getHeight())) {
            this.binding.flTitle.setBackgroundColor(this.activity.getColor(R.color.titleBarColor));
        } else if (offset == 0) {
            this.binding.flTitle.setBackgroundColor(this.activity.getColor(R.color.titleBarColor));
        }
    }
}
