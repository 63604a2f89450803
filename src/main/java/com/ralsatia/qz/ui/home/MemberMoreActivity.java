/*
 * Shows a video list narrowed by the string the launcher passes as the "filter" extra. The
 * constructor sets up filter as a lazy read of that extra. initData reads it and, when it is
 * present and frag_content is empty, adds a FilteredVideoListFragment built from it.
 * createStatusBarConfig lets content draw under a transparent status bar, and initView offsets the
 * title bar with ImmersionBar. The keyboard hooks forward to KeyboardActions.
 */
package com.ralsatia.qz.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.video.click.FilteredVideoListFragment;


import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityMemberMoreBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

public final class MemberMoreActivity extends BaseActivity<ActivityMemberMoreBinding> {
    /**
     * Holds the launching intent's "filter" string, or null when the extra is absent; it is read
     * only in initData.
     */
    public final Lazy filter;

    public MemberMoreActivity() {
        // Reads the "filter" extra from the launching intent on first access
        final class FilterExtra extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return getIntent().getStringExtra("filter");
            }

            public FilterExtra() {
                super(0);
            }
        }
        // Wrapping the read in a lazy defers getIntent until the first getValue in initData,
        // instead of calling it inside the constructor.
        filter = LazyKt.lazy(new FilterExtra());
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar statusBarColor = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        // Throws NullPointerException if the builder chain returned null; the second argument is
        // only the message text.
        Intrinsics.checkNotNullExpressionValue(statusBarColor, "ImmersionBar.with(this).\u2026olor(R.color.transparent)");
        return statusBarColor;
    }

    @Override
    public void initData() {
        String str = (String) this.filter.getValue();
        // With no filter extra, nothing is added and frag_content stays empty.
        if (str != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(str, "it");
            // This uses add, not replace, so it adds only while the container is empty; a recreated
            // activity keeps the list it saved.
            if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) beginTransaction.add(R.id.frag_content, FilteredVideoListFragment.newInstance(str)).commit();
        }
    }

    @Override
    public void initView() {
        // Because fitsSystemWindows is false, the title bar needs this adjustment so it is not
        // drawn beneath the transparent status bar.
        ImmersionBar.setTitleBar(this, getTitleBar());
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardActions.hideKeyboard(this, v);
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardActions.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardActions.toggleSoftInput(this, v);
    }
}
