package com.ralsatia.qz.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.base.action.KeyboardActions;
import app.video.click.FilteredVideoListFragment;

import b.k.a.a.p1.c0;

import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityMemberMoreBinding;

import o.s.c.j;
import o.s.c.k_2;

/**
 * Shows a FilteredVideoListFragment for the "filter" string extra passed by the launching screen.
 */
public final class MemberMoreActivity extends BaseActivity<ActivityMemberMoreBinding> {
    public final o.c filter;

    public MemberMoreActivity() {
        // Reads the "filter" extra from the launching intent on first access
        final class FilterExtra extends k_2 implements o.s.b.a {
            @Override
            public Object invoke() {
                return getIntent().getStringExtra("filter");
            }

            public FilterExtra() {
                super(0);
            }
        }
        filter = c0.n0(new FilterExtra());
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // The status bar is transparent and the window does not fit system windows, so content
        // draws underneath it.
        ImmersionBar statusBarColor = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        j.d(statusBarColor, "ImmersionBar.with(this).\u2026olor(R.color.transparent)");
        return statusBarColor;
    }

    @Override
    public void initData() {
        String str = (String) this.filter.getValue();
        // Without a "filter" extra nothing is added and frag_content stays empty. An empty string
        // is still passed on.
        if (str != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            j.d(str, "it");
            // This uses add, not replace, so the container is expected to be empty at this point.
            beginTransaction.add(R.id.frag_content, FilteredVideoListFragment.newInstance(str)).commit();
        }
    }

    @Override
    public void initView() {
        // This pads the title bar by the status bar height, so it is not covered now that
        // fitsSystemWindows is off.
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
