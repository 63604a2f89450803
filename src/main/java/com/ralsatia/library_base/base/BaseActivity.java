/*
 * Supplies the shared setup for screens. onCreate reflectively inflates the binding and sets it as
 * content. It then hooks this activity to the first TitleBar in the layout and applies the
 * ImmersionBar config, before calling initView and then initData. createBinding and
 * findBindingClass are static so BaseFragment inflates the same way. The remaining helpers read
 * extras from the launching intent, toggle the keyboard, cancel coroutine jobs, and show or hide a
 * WaitDialog, which onDestroy always dismisses.
 */
package com.ralsatia.library_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.action.KeyboardActions;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener;
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Activity base: inflates the view binding named by the type argument, sets the status bar
 * through ImmersionBar, wires the title bar found in the layout, and offers extras, keyboard,
 * job and loading-dialog helpers.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements OnTitleBarListener {

    /**
     * Null until onCreate inflates it, so getBinding returns null before that.
     */
    private VB mBinding;
    /**
     * Found lazily by getTitleBar and cached after the first hit.
     */
    private TitleBar mTitleBar;
    /**
     * Built once by getStatusBarConfig, so overriding createStatusBarConfig changes it.
     */
    private ImmersionBar mImmersionBar;

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete subclass, so its generic superclass names the binding. The
        // null parent selects the one-argument inflate.
        mBinding = createBinding(getClass(), getLayoutInflater(), null);
        setContentView(mBinding.getRoot());
        // The listener is attached before initView, so title bar clicks reach onLeftClick,
        // onTitleClick and onRightClick from the start.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
        // Both hooks run after setContentView, and initView always runs before initData.
        initView();
        initData();
    }

    /**
     * Calls the binding class's static inflate, with a null receiver. With no parent it uses
     * inflate(inflater). Otherwise it uses inflate(inflater, parent, false), so the parent's
     * layout params apply but the view is not attached. A runtime exception thrown inside inflate
     * is rethrown as itself. Checked causes and reflection failures are wrapped in
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B createBinding(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Class<?> bindingClass = findBindingClass(owner);
        if (bindingClass == null) {
            throw new IllegalStateException(owner.getName() + " names no ViewBinding type argument");
        }
        try {
            if (parent == null) {
                return (B) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks from owner up through its superclasses and returns the first type argument that is a
     * ViewBinding class. For a subclass of BaseViewModelActivity<ActivityMainBinding> it returns
     * ActivityMainBinding. Type variables such as VB in BaseActivity<VB> are not Class objects, so
     * they are skipped and the walk moves further up. BaseFragment's activity argument fails the
     * ViewBinding test and is skipped too. It returns null when no level names one.
     */
    static Class<?> findBindingClass(Class<?> owner) {
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    public VB getBinding() {
        return mBinding;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Searches the binding root on each call until a TitleBar is found, so a layout without one
     * costs a full tree walk every time.
     */
    public TitleBar getTitleBar() {
        if (mTitleBar == null && mBinding != null) {
            mTitleBar = findTitleBar(mBinding.getRoot());
        }
        return mTitleBar;
    }

    /**
     * Depth-first in child order, so the first TitleBar reached wins when the layout holds
     * several.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also mirrored onto the layout's title bar, when one exists.
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button behaves like the back button.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public String statusColor() {
        // Formats the colour int as #AARRGGBB; %X prints negative ints unsigned, so 0xFF123456
        // becomes "#FF123456".
        return String.format("#%08X", ContextCompat.getColor(this, R.color.titleBarColor));
    }

    public ImmersionBar createStatusBarConfig() {
        // fitsSystemWindows(true) keeps content out from under the status bar, which is painted in
        // statusColor().
        return ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(statusColor());
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    public Bundle getBundle() {
        Intent intent = getIntent();
        // Null when there is no intent or it carries no extras. The getters below then return null
        // or their default.
        return intent != null ? intent.getExtras() : null;
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        return bundle != null ? bundle.getString(key) : null;
    }

    public int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle != null ? bundle.getInt(key, defaultValue) : defaultValue;
    }

    public Serializable getSerializable(String key) {
        Bundle bundle = getBundle();
        return bundle != null ? bundle.getSerializable(key) : null;
    }

    public <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        return bundle != null ? bundle.<P>getParcelable(key) : null;
    }

    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    public void toggleSoftInput(View view) {
        // A null view is ignored here, while showKeyboard and hideKeyboard pass it on as is.
        if (view != null) {
            KeyboardActions.toggleSoftInput(this, view);
        }
    }

    /**
     * A null array or null entries are skipped. Only jobs still active are cancelled, each with
     * the default cause.
     */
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

    public void showDialog() {
        showDialog("加载中...", false);
    }

    public void showDialog(String message, boolean cancelable) {
        // Skipped while the activity is finishing or destroyed, so no dialog is raised on a
        // closing window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        WaitDialog.show(this, message).setCancelable(cancelable);
    }

    public void hideDialog() {
        WaitDialog.dismiss(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity is torn down.
        hideDialog();
        super.onDestroy();
    }
}
