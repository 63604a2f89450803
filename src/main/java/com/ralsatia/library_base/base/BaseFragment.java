/*
 * Builds the fragment's view through BaseActivity.createBinding with the real container, so the
 * three-argument inflate is used whenever a container exists. The host activity is cast to A in
 * onAttach and cleared in onDetach. initView and initData run from onViewCreated, so they run
 * again each time the view is recreated. onResume flags only the first resume of this instance as
 * first.
 */
package com.ralsatia.library_base.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Fragment base: inflates the view binding named by the type argument, runs initView and initData
 * once the view exists, and reports each resume through onFragmentResume(first).
 */
public abstract class BaseFragment<A extends FragmentActivity, VB extends ViewBinding> extends Fragment {

    private VB mBinding;
    private A mActivity;
    /**
     * False until the first onResume. It is never reset, so a recreated view does not count as a
     * first resume again.
     */
    private boolean mResumed;

    public abstract void initView();

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Unchecked cast: a host that is not an A fails only where the result is used as an A.
        mActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = BaseActivity.createBinding(getClass(), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // First onResume passes true, and every later resume of the same instance passes false.
        boolean first = !mResumed;
        mResumed = true;
        onFragmentResume(first);
    }

    public void onFragmentResume(boolean first) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, getAttachActivity returns null.
        mActivity = null;
    }

    public VB getBinding() {
        return mBinding;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.<P>getParcelable(key) : null;
    }

    public void cancelJob(Job... jobs) {
        if (jobs == null) {
            return;
        }
        for (Job job : jobs) {
            if (job != null && job.isActive()) {
                job.cancel((CancellationException) null);
            }
        }
    }
}
