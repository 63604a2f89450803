/*
 * Shows the download list in its own activity. initView adds the DownloadListFragment produced by
 * the lazy fragment field to fr_container. The keyboard hooks forward to KeyboardActions, and
 * initData and the title and right-click hooks do nothing.
 */
package com.ralsatia.qz.ui.download;

import android.view.View;

import app.core.base.action.KeyboardActions;
import app.download.DownloadListFragment;


import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActDownloadBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DownLoadActivity extends BaseActivity<ActDownloadBinding> {
    // Lazily created download list fragment
    public final Lazy fragment = LazyKt.lazy(FragmentFactory.INSTANCE);

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The first getValue call runs FragmentFactory, so the fragment is built here during
        // initView rather than when the activity is constructed.
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, (DownloadListFragment) fragment.getValue()).commit();
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardActions.hideKeyboard(this, v);
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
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
