/*
 * Hosts one store fragment inside an activity whose binding and lifecycle hooks come from
 * BaseActivity. initView builds the fragment on first access and attaches it to the frag_content
 * container. The title and right-button hooks do nothing, and the keyboard hooks pass this
 * activity to KeyboardActions.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import app.core.base.action.KeyboardActions;
import app.handler.AppStoreFragment;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityAppStoreBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppStoreActivity extends BaseActivity<ActivityAppStoreBinding> {

    /**
     * Built by StoreFragmentFactory on the first getValue() and reused afterwards; the cast in
     * initView relies on the factory returning an AppStoreFragment.
     */
    public final Lazy fragment = LazyKt.lazy(StoreFragmentFactory.INSTANCE);

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (AppStoreFragment) fragment.getValue()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }
}
