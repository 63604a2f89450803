/*
 * User profile screen for the id passed as the "id" intent extra. initView pads the title for the
 * status bar and attaches the back, app-bar offset and two follow-button listeners, each tap
 * listener with its own click-time counter. initData requests "user/home" through
 * UserHomeInfoBinder and adds a YpListFragment for the same id. The listeners read the public
 * userInfo field, which nothing in this class assigns, and call back into the static follow and
 * showCertifyDialog helpers.
 */
package com.ralsatia.qz.ui.userhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.core.base.action.KeyboardActions;
import app.net.ApiClient;
import app.userhome.AppointmentDialog;
import app.userhome.UserErrorIgnorer;
import app.userhome.UserHomeInfoBinder;
import app.userhome.YpListFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.databinding.ActivityUserHomeBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class UserHomeActivity extends BaseActivity<ActivityUserHomeBinding> {
    public Job job;
    /**
     * Profile data read by the follow listeners and updated by their callbacks; while it is null
     * the buttons do nothing.
     */
    public UserInfoBean userInfo;
    public final Lazy idLazy = LazyKt.lazy(new IdLoader());
    /**
     * Lazy, so a single YpListFragment instance is built on first use and reused afterwards.
     */
    public final Lazy fragmentLazy = LazyKt.lazy(new FragmentLoader());

    public static final void showCertifyDialog(UserHomeActivity activity) {
        CustomDialog builder = CustomDialog.build();
        builder.setCustomView(new AppointmentDialog(activity, R.layout.dialog_fb_yp));
        builder.setAlign(CustomDialog.ALIGN.CENTER);
        // An ARGB color: the 0xB3 alpha byte is 179 of 255, about 70% opaque black over the rest
        // of the screen.
        builder.setMaskColor(0xB3000000);
        // Marked not cancelable, so closing it is left to the AppointmentDialog view.
        builder.setCancelable(false);
        builder.show();
    }

    public static final void start(Context context, String id) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        // The id goes directly into the intent extras, not into a nested bundle.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private final class IdLoader extends Lambda implements Function0 {
        IdLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return UserHomeActivity.this.getString("id");
        }
    }

    private final class FragmentLoader extends Lambda implements Function0 {
        FragmentLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reads the id through idLazy, so the fragment and the "user/home" request use the
            // same value.
            String id = (String) UserHomeActivity.this.idLazy.getValue();
            Fragment fragment = new YpListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar fitsSystemWindows = ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false);
        return fitsSystemWindows;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, getTitleBar());
        ActivityUserHomeBinding binding = getBinding();
        // The window draws under the transparent status bar, so the title frame is padded by the
        // status-bar height to keep its content below it.
        binding.flTitle.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        ImageView btnBlack = binding.btnBlack;
        // Each clickable view gets a fresh counter starting at 0, so the first tap on each passes
        // and each button filters repeats on its own.
        Ref.LongRef longRef = new Ref.LongRef();
        longRef.element = 0L;
        btnBlack.setOnClickListener(new BackClickListener(longRef, this));
        binding.appBar.addOnOffsetChangedListener(new OffsetChangedListener(binding, this));
        View btn = binding.btn;
        Ref.LongRef longRef2 = new Ref.LongRef();
        longRef2.element = 0L;
        btn.setOnClickListener(new FollowClickListener(longRef2, binding, this));
        View btnRight = binding.btnRight;
        Ref.LongRef longRef3 = new Ref.LongRef();
        longRef3.element = 0L;
        btnRight.setOnClickListener(new RightFollowClickListener(longRef3, binding, this));
    }

    @Override
    public void initData() {
        // Any previous job is handed to cancelJob before a new request replaces the field.
        cancelJob(this.job);
        HashMap map = new HashMap<>();
        map.put("id", (String) this.idLazy.getValue());
        this.job = ApiClient.Companion.request(ApiClient.companion, "user/home", UserInfoBean.class, map, new UserHomeInfoBinder(this), UserErrorIgnorer.INSTANCE, false, false, null, false, 480);
        // add places the cached fragment into frag_content.
        getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (YpListFragment) this.fragmentLazy.getValue()).commit();
    }

    /**
     * Static so the listeners can call it with their activity. The callback handles the
     * "user/doFollow" result, null is passed as the error handler, and the returned Job is not
     * kept.
     */
    public static final void follow(UserHomeActivity activity, String id, Function1 callback) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        ApiClient.Companion.request(ApiClient.companion, "user/doFollow", LoveResponse.class, map, callback, null, false, false, null, false, 496);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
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
