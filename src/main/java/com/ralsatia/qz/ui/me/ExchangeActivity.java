/*
 * Screen where a code is typed and exchanged. initView wires the exchange button to a
 * CodeClickListener, which reads this activity's binding and sends the request. initData attaches
 * a lazily built code-list fragment to frag_content. The title and right-button hooks are empty,
 * and the keyboard hooks forward to KeyboardActions.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import app.core.base.action.KeyboardActions;
import app.handler.CodeListFragment;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityExchangeBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.LazyKt;

public final class ExchangeActivity extends BaseActivity<ActivityExchangeBinding> {

    public final Lazy fragment = LazyKt.lazy(ExchangeFragmentFactory.INSTANCE);

    @Override
    public void initView() {
        View exchange = getBinding().exchange;
        // Each screen gets one timestamp, shared with the listener for its 1500 ms debounce;
        // starting at 0 lets the first tap through.
        Ref.LongRef lastClick = new Ref.LongRef();
        lastClick.element = 0L;
        exchange.setOnClickListener(new CodeClickListener(lastClick, this));
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (CodeListFragment) fragment.getValue()).commit();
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
