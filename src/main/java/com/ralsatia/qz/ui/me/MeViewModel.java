/*
 * Supports a profile screen. It loads the current user from user/info and saves single-field edits
 * through user/updateInfo. Progress is reported through the base class's loading LiveData, and
 * results through its own holders, each created lazily by a shared factory on the first getter
 * call. loadUserInfo cancels the earlier load job before starting a new one and onDestroy cancels
 * the pending load, but update requests are not kept as jobs. Every callback first posts loading
 * off, so the indicator clears on both success and error.
 */
package com.ralsatia.qz.ui.me;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiClient;
import app.gen.outline.util.Outlines;

import com.ralsatia.library_base.base.BaseViewModel;
import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlin.LazyKt;

public final class MeViewModel extends BaseViewModel {

    /**
     * Handle of the latest user/info request; each loadUserInfo replaces it, and it is cancelled
     * there and in onDestroy.
     */
    public Job loadJob;
    /**
     * This holder starts with the text "获取验证码" from MessageLiveDataFactory; the other holders
     * start without a value.
     */
    private final Lazy codeLiveData;
    private final Lazy emptyLiveData;
    private final Lazy userInfoLiveData;
    private final Lazy successLiveData;
    private final Lazy statusLiveData;
    private final Lazy updateLiveData;
    private final Lazy sendLiveData;

    @Override
    public void onCreate() {
    }

    public final MutableLiveData<Boolean> getSuccessLiveData() {
        return (MutableLiveData<Boolean>) this.successLiveData.getValue();
    }

    public final MutableLiveData<Boolean> getStatusLiveData() {
        return (MutableLiveData<Boolean>) this.statusLiveData.getValue();
    }

    public final MutableLiveData<UserInfoBean> getUserInfoLiveData() {
        return (MutableLiveData<UserInfoBean>) this.userInfoLiveData.getValue();
    }

    public final MutableLiveData<Boolean> getUpdateLiveData() {
        return (MutableLiveData<Boolean>) this.updateLiveData.getValue();
    }

    public final MutableLiveData<String> getCodeLiveData() {
        return (MutableLiveData<String>) this.codeLiveData.getValue();
    }

    public final MutableLiveData<Object> getSendLiveData() {
        return (MutableLiveData<Object>) this.sendLiveData.getValue();
    }

    /**
     * Because the earlier job is cancelled first, two quick calls leave only the second request in
     * flight, while loading is posted on each call.
     */
    public final void loadUserInfo() {
        cancelJob(loadJob);
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        getLoading().postValue(new LoadingBean(true, "加载中", false, 4, null));
        loadJob = ApiClient.Companion.request(ApiClient.companion, "user/info", UserInfoBean.class, null, new UserInfoCallback(this), new UserInfoErrorCallback(this), false, false, null, false, 484);
    }

    /**
     * After loading is turned off, success posts true and failure posts false to
     * getUpdateLiveData.
     */
    public final void updateInfo(String filed, String value) {
        getLoading().postValue(new LoadingBean(true, null, false, 6, null));
        ApiClient.Companion.request(ApiClient.companion, "user/updateInfo", String.class, Outlines.twoParams("field", filed, "value", value), new UpdateSuccessCallback(this), new UpdateErrorCallback(this), false, false, null, false, 480);
    }

    public MeViewModel() {
        // Each field wraps a shared factory that keeps no state; a holder is built when its getter
        // first runs and is reused afterwards.
        this.codeLiveData = LazyKt.lazy(MessageLiveDataFactory.messageInstance);
        this.emptyLiveData = LazyKt.lazy(MessageLiveDataFactory.emptyInstance);
        this.userInfoLiveData = LazyKt.lazy(UserInfoLiveDataFactory.instance);
        this.successLiveData = LazyKt.lazy(BooleanLiveDataFactory.successInstance);
        this.statusLiveData = LazyKt.lazy(BooleanLiveDataFactory.statusInstance);
        this.updateLiveData = LazyKt.lazy(BooleanLiveDataFactory.updateInstance);
        this.sendLiveData = LazyKt.lazy(EmptyLiveDataFactory.instance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the load job is cancelled here; update requests are never stored, so they are not
        // cancelled.
        cancelJob(loadJob);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Loading is turned off whenever the screen stops, even while a request is still running,
        // so a stopped screen does not keep showing it.
        getLoading().postValue(new LoadingBean(false, null, false, 6, null));
    }

    /**
     * Success handler for user/info. It turns loading off, then for a non-null user stores the
     * user app-wide in MyApp and posts it to getUserInfoLiveData; a null result only clears
     * loading.
     */
    static final class UserInfoCallback extends Lambda implements Function1 {
        private final MeViewModel viewModel;

        @Override
        public final Object invoke(Object obj) {
            UserInfoBean it = (UserInfoBean) obj;
            viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
            if (it != null) {
                MyApp.setUserInfo(it);
                viewModel.getUserInfoLiveData().postValue(it);
            }
            return Unit.INSTANCE;
        }

        UserInfoCallback(MeViewModel viewModel) {
            // Arity 1 matches Function1's one-argument invoke.
            super(1);
            this.viewModel = viewModel;
        }
    }

    /**
     * Failure handler for user/info; it only turns loading off and leaves the stored user info
     * unchanged.
     */
    static final class UserInfoErrorCallback extends Lambda implements Function1 {
        private final MeViewModel viewModel;

        @Override
        public final Object invoke(Object obj) {
            viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
            return Unit.INSTANCE;
        }

        UserInfoErrorCallback(MeViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }

    /**
     * Ignores the response value; it turns loading off, then posts true.
     */
    static final class UpdateSuccessCallback extends Lambda implements Function1 {
        private final MeViewModel viewModel;

        @Override
        public final Object invoke(Object obj) {
            viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
            viewModel.getUpdateLiveData().postValue(true);
            return Unit.INSTANCE;
        }

        UpdateSuccessCallback(MeViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }

    /**
     * Ignores the error value; it turns loading off, then posts false so observers can tell the
     * update failed.
     */
    static final class UpdateErrorCallback extends Lambda implements Function1 {
        private final MeViewModel viewModel;

        @Override
        public final Object invoke(Object obj) {
            viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
            viewModel.getUpdateLiveData().postValue(false);
            return Unit.INSTANCE;
        }

        UpdateErrorCallback(MeViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }
}
