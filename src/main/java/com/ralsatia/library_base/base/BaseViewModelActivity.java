/*
 * Connects a screen to its BaseViewModel. After the base onCreate has inflated the layout and run
 * initView and initData, it observes the model's loading LiveData. A show value opens the
 * WaitDialog and anything else closes it. Then the model's onCreate runs, and onStop and onDestroy
 * are forwarded too.
 */
package com.ralsatia.library_base.base;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * An activity backed by a BaseViewModel: the model's loading LiveData shows and hides the loading
 * dialog, and the activity's onCreate/onStop/onDestroy reach the model.
 */
public abstract class BaseViewModelActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Called in onCreate, onStop and onDestroy, so it should return the same model each time.
     */
    public abstract BaseViewModel viewModelInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel viewModel = viewModelInstance();
        viewModel.getLoading().observe(this, new Observer<LoadingBean>() {
            @Override
            public void onChanged(LoadingBean bean) {
                if (bean != null && bean.getShow()) {
                    // A null message falls back to the default loading text.
                    showDialog(bean.getMsg() != null ? bean.getMsg() : "加载中...", bean.getCancelable());
                } else {
                    hideDialog();
                }
            }
        });
        viewModel.onCreate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModelInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // The model's hook runs before the activity's own teardown and before the dialog is
        // dismissed.
        viewModelInstance().onDestroy();
        super.onDestroy();
    }
}
