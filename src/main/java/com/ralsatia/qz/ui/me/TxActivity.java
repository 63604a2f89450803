/*
 * Drives a withdrawal form. initView requests "user/withdraw" as a TxBean, with a TxBalanceHandler
 * bound to this activity, and keeps the returned Job. initData gives the three buttons
 * TxClickListener instances with type codes 0, 1 and 2, each with its own last-click holder. The
 * keyboard methods delegate to KeyboardActions.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;
import android.widget.TextView;

import app.handler.ErrorNoopHandler;
import app.handler.TxBalanceHandler;
import app.net.ApiClient;
import app.core.base.action.KeyboardActions;

import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.TxBean;
import com.ralsatia.qz.databinding.ActivityTxBinding;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class TxActivity extends BaseActivity<ActivityTxBinding> {
    /**
     * TxClickListener type 1 reads this value and copies it into the amount field, so until
     * something replaces it that button writes "0".
     */
    public String initialAmount = "0";

    public Job loadJob;

    @Override
    public void initView() {
        // Any job still held from an earlier call is passed to cancelJob before the field is
        // overwritten, so the field only ever refers to the newest request.
        cancelJob(loadJob);
        loadJob = ApiClient.Companion.request(ApiClient.companion, "user/withdraw", TxBean.class, null,
                new TxBalanceHandler(this), ErrorNoopHandler.INSTANCE, false, false, null, false, 484);
    }

    @Override
    public void initData() {
        TextView btnOnline = getBinding().btnOnline;
        // Each button has its own holder, so a tap on one button never delays another. Starting at
        // 0 makes the first elapsed value the current epoch time, so the first tap always passes.
        Ref.LongRef lastOnlineClick = new Ref.LongRef();
        lastOnlineClick.element = 0L;
        btnOnline.setOnClickListener(new TxClickListener(0, lastOnlineClick, this));
        TextView btnAll = getBinding().btnAll;
        Ref.LongRef lastAllClick = new Ref.LongRef();
        lastAllClick.element = 0L;
        btnAll.setOnClickListener(new TxClickListener(1, lastAllClick, this));
        View btn = getBinding().btn;
        Ref.LongRef lastSubmitClick = new Ref.LongRef();
        lastSubmitClick.element = 0L;
        btn.setOnClickListener(new TxClickListener(2, lastSubmitClick, this));
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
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
