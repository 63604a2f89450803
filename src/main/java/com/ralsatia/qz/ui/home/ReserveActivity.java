/*
 * Shows a ReserveListFragment in frag_content beneath a transparent status bar. initData adds the
 * fragment, and initView adjusts the title bar with ImmersionBar to suit that status bar. The
 * keyboard hooks forward to KeyboardActions, while the title and right-click hooks do nothing.
 */
package com.ralsatia.qz.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.home.ReserveListFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityReserveBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveActivity extends BaseActivity<ActivityReserveBinding> {

    @Override
    public ImmersionBar createStatusBarConfig() {
        // fitsSystemWindows(false) lets the layout extend under the status bar, and the
        // transparent colour keeps that area visible.
        ImmersionBar statusBarColor = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        Intrinsics.checkNotNullExpressionValue(statusBarColor, "ImmersionBar.with(this).\u2026olor(R.color.transparent)");
        return statusBarColor;
    }

    @Override
    public void initData() {
        // The transaction is begun every time but committed only inside the add branch; when a
        // fragment is already present, the transaction is left uncommitted and has no effect.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A ReserveListFragment is added only when frag_content holds none, as after a recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) beginTransaction.add(R.id.frag_content, new ReserveListFragment()).commit();
    }

    @Override
    public void initView() {
        // Offsets the title bar by the status bar height so its contents stay clear of the status
        // bar.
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
