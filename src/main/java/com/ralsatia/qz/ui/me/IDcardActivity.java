/*
 * Shows the signed-in user's account voucher image and lets the user save it to storage. initView
 * sets the title and pads the root view by the status-bar height. It then takes user info from
 * MyApp: if present, Glide loads its account_img into the image view; if absent, it requests
 * user/info and leaves the result to IdCardInfoCallback. The save button gets a debounced
 * SaveClickListener, which reads userInfo and the lazily built RxPermissions.
 */
package com.ralsatia.qz.ui.me;

import android.content.Context;
import android.view.View;

import app.core.base.action.KeyboardActions;
import app.net.ApiClient;
import app.handler.IdCardInfoCallback;
import app.handler.IgnoreExceptionCallback;
import app.gen.outline.util.Outlines;

import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.databinding.ActivityIdcardBinding;
import com.tbruyelle.rxpermissions3.RxPermissions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.LazyKt;
import com.bumptech.glide.Glide;

public final class IDcardActivity extends BaseActivity<ActivityIdcardBinding> {

    /**
     * Set in initView from MyApp; SaveClickListener does nothing while this is null.
     */
    public UserInfoBean userInfo;
    public final Lazy permissions;

    public static final void start(Context context) {
        Outlines.checkAndStart(context, "context", context, IDcardActivity.class);
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // Fitting to system windows is turned off, so initView has to add the status-bar height as
        // top padding itself; dark status-bar text is also off.
        ImmersionBar withContainer = ImmersionBar.with(this).fitsSystemWindows(false).navigationBarColor(com.ralsatia.daxiang.saohuo.R.color.bgColor).statusBarDarkFont(false);
        return withContainer;
    }

    @Override
    public void initView() {
        setTitle("账号凭证");
        getBinding().llRoot.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        UserInfoBean userInfo2 = MyApp.getUserInfo();
        this.userInfo = userInfo2;
        if (userInfo2 == null) {
            // No image is loaded on this branch; failures go to the shared IgnoreExceptionCallback
            // instance.
            ApiClient.Companion.request(ApiClient.companion, "user/info", UserInfoBean.class, null, new IdCardInfoCallback(this), IgnoreExceptionCallback.instance, false, false, null, false, 484);
        } else {
            RequestManager glide = Glide.with(this);
            UserInfoBean userInfoBean = this.userInfo;
            glide.load(userInfoBean.account_img).into(getBinding().iv);
        }
        View save = getBinding().save;
        Ref.LongRef lastClick = new Ref.LongRef();
        // Starting at 0 lets the first tap through the 1500 ms debounce.
        lastClick.element = 0L;
        save.setOnClickListener(new SaveClickListener(lastClick, this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleClick(View v) {
    }

    public final RxPermissions getPermissions() {
        // The first call builds RxPermissions through PermissionsFactory, and later calls return
        // the same instance.
        return (RxPermissions) this.permissions.getValue();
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

    public IDcardActivity() {
        // Lazy, so RxPermissions is not built in the constructor but when getPermissions is first
        // called.
        permissions = LazyKt.lazy(new PermissionsFactory(this));
    }

    /**
     * Builds RxPermissions for the captured activity; through the lazy it runs at most once per
     * activity.
     */
    static final class PermissionsFactory extends Lambda implements Function0 {
        private final IDcardActivity activity;

        PermissionsFactory(IDcardActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return new RxPermissions(activity);
        }
    }
}
