/*
 * Handles taps on the main button of the user home screen. It reads the shared activity.userInfo
 * and does nothing while that is null. On the viewer's own profile (is_my "y") it opens
 * ReleaseActivity when the app's current user has is_cert "y", and otherwise shows the certify
 * dialog. On anyone else's profile it calls UserHomeActivity.follow, and FollowCallback writes the
 * returned status back into userInfo and relabels both btn and btnRight so the two buttons stay in
 * step.
 */
package com.ralsatia.qz.ui.userhome;

import android.view.View;
import android.widget.Button;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.databinding.ActivityUserHomeBinding;
import com.ralsatia.qz.ui.appointment.ReleaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FollowClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final ActivityUserHomeBinding binding;
    public final UserHomeActivity activity;

    /**
     * Runs with the "user/doFollow" response. A null response changes nothing, neither userInfo
     * nor the button texts.
     */
    final class FollowCallback extends Lambda implements Function1 {
        FollowCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            LoveResponse loveResponse = (LoveResponse) o;
            if (loveResponse != null) {
                UserInfoBean info = FollowClickListener.this.activity.userInfo;
                if (info != null) {
                    // The status is stored in userInfo so that later taps and other readers see
                    // the new follow state.
                    info.has_follow = loveResponse.getStatus();
                }
                UserInfoBean info2 = FollowClickListener.this.activity.userInfo;
                String has_follow = info2 != null ? info2.has_follow : null;
                // Only the exact value "y" selects the "已关注" text. A null, empty or any other
                // status gives "关注". For example, a status of "n" writes "n" into has_follow and
                // shows "关注" on both buttons.
                if (!(has_follow == null || has_follow.length() == 0) && Intrinsics.areEqual(has_follow, "y")) {
                    Button button = FollowClickListener.this.binding.btn;
                    button.setText("已关注");
                    Button button2 = FollowClickListener.this.binding.btnRight;
                    button2.setText("已关注");
                } else {
                    Button button3 = FollowClickListener.this.binding.btn;
                    button3.setText("关注");
                    Button button4 = FollowClickListener.this.binding.btnRight;
                    button4.setText("关注");
                }
            }
            return Unit.INSTANCE;
        }
    }

    public FollowClickListener(Ref.LongRef lastClickTime, ActivityUserHomeBinding binding, UserHomeActivity activity) {
        this.lastClickTime = lastClickTime;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef longRef = this.lastClickTime;
        long elapsed = currentTimeMillis - longRef.element;
        // This listener's own counter is updated on every tap, even ignored ones, so steady taps
        // less than 1500 ms apart are all dropped.
        longRef.element = System.currentTimeMillis();
        // ignore repeated clicks within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        UserInfoBean userInfo = this.activity.userInfo;
        if (userInfo != null) {
            CharSequence is_my = userInfo.is_my;
            if (!(is_my == null || is_my.length() == 0) && Intrinsics.areEqual(is_my, "y")) {
                UserInfoBean myInfo = MyApp.getUserInfo();
                // The certification check uses the app-wide current user from MyApp, not the
                // profile being shown; a null current user counts as not certified.
                CharSequence is_cert = myInfo != null ? myInfo.is_cert : null;
                if (!(is_cert == null || is_cert.length() == 0) && Intrinsics.areEqual(is_cert, "y")) {
                    ReleaseActivity.start(this.activity);
                } else {
                    UserHomeActivity.showCertifyDialog(this.activity);
                }
            } else {
                UserHomeActivity target = this.activity;
                // The profile's id is sent as given, even if it is null.
                String id = userInfo.id;
                UserHomeActivity.follow(target, id, new FollowCallback());
            }
        }
    }
}
