package com.ralsatia.qz.ui.me;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.handler.BillListFragment;
import app.core.base.action.KeyboardActions;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityWalletBillBinding;

/**
 * Bill screen that hosts a single BillListFragment of type "point" in frag_content.
 */
public final class WalletBillActivity extends BaseActivity<ActivityWalletBillBinding> {

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity gets back the fragment it saved, which has lost its billType.
        BillListFragment restored = (BillListFragment) getSupportFragmentManager().findFragmentById(R.id.frag_content);
        BillListFragment fragment = restored != null ? restored : new BillListFragment();
        // billType is set before commit, so the value is in place before the fragment is attached.
        fragment.billType = "point";
        if (restored == null) transaction.add(R.id.frag_content, fragment).commit();
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }

}
