/*
 * Connects a fragment to its BaseViewModel. The model's onCreate runs in the fragment's onCreate,
 * before any view exists. The loading observer is registered in onViewCreated, ahead of initView
 * and initData. It shows or dismisses the WaitDialog on the host activity, and onStop and
 * onDestroy are forwarded to the model.
 */
package com.ralsatia.library_base.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * A binding fragment backed by a BaseViewModel: the model's loading LiveData shows and hides the
 * loading dialog, and the fragment's onCreate/onStop/onDestroy reach the model.
 */
public abstract class BaseViewModelBindingFragment<VB extends ViewBinding> extends BaseFragment<FragmentActivity, VB> {

    public abstract BaseViewModel viewModelInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelInstance().onCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view lifecycle, so the observer is removed with the view and a recreated
        // view does not add a second one. It is registered before super runs initView and
        // initData.
        viewModelInstance().getLoading().observe(getViewLifecycleOwner(), new Observer<LoadingBean>() {
            @Override
            public void onChanged(LoadingBean bean) {
                FragmentActivity activity = getActivity();
                // After detach there is no activity to host the dialog, so updates are dropped.
                if (activity == null) {
                    return;
                }
                if (bean != null && bean.getShow()) {
                    // Calls WaitDialog directly because the host is only known to be a
                    // FragmentActivity, not a BaseActivity.
                    WaitDialog.show(activity, bean.getMsg() != null ? bean.getMsg() : "加载中...").setCancelable(bean.getCancelable());
                } else {
                    WaitDialog.dismiss(activity);
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModelInstance().onStop();
    }

    @Override
    public void onDestroy() {
        // The model's hook runs before the fragment's own teardown.
        viewModelInstance().onDestroy();
        super.onDestroy();
    }
}
