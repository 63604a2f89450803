/*
 * Handles taps on btnRight and repeats the main button's logic. It uses its own click-time counter
 * but shares activity.userInfo and both buttons. After a 1500 ms tap filter, a profile marked
 * is_my "y" leads either to ReleaseActivity, when the current user's is_cert is "y", or to the
 * certify dialog. Any other profile triggers UserHomeActivity.follow, whose callback stores the
 * new follow status and relabels btn and btnRight together.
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

public final class RightFollowClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final ActivityUserHomeBinding binding;
    public final UserHomeActivity activity;

    /**
     * Receives the "user/doFollow" result. A null response leaves userInfo and both button labels
     * unchanged.
     */
    final class FollowCallback extends Lambda implements Function1 {
        FollowCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            LoveResponse loveResponse = (LoveResponse) o;
            if (loveResponse != null) {
                UserInfoBean info = RightFollowClickListener.this.activity.userInfo;
                if (info != null) {
                    // Writing the status back into the shared userInfo lets the next tap on either
                    // button read the updated has_follow.
                    info.has_follow = loveResponse.getStatus();
                }
                UserInfoBean info2 = RightFollowClickListener.this.activity.userInfo;
                String has_follow = info2 != null ? info2.has_follow : null;
                // "y" is the only value that shows "已关注"; null, empty or any other status shows
                // "关注" on both buttons, whichever one was tapped.
                if (!(has_follow == null || has_follow.length() == 0) && Intrinsics.areEqual(has_follow, "y")) {
                    Button button = RightFollowClickListener.this.binding.btn;
                    button.setText("已关注");
                    Button button2 = RightFollowClickListener.this.binding.btnRight;
                    button2.setText("已关注");
                } else {
                    Button button3 = RightFollowClickListener.this.binding.btn;
                    button3.setText("关注");
                    Button button4 = RightFollowClickListener.this.binding.btnRight;
                    button4.setText("关注");
                }
            }
            return Unit.INSTANCE;
        }
    }

    public RightFollowClickListener(Ref.LongRef lastClickTime, ActivityUserHomeBinding binding, UserHomeActivity activity) {
        this.lastClickTime = lastClickTime;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef longRef = this.lastClickTime;
        long elapsed = currentTimeMillis - longRef.element;
        // The stored time moves on every tap, so a run of taps under 1500 ms apart keeps being
        // ignored. The counter starts at 0, so the first tap passes.
        longRef.element = System.currentTimeMillis();
        // ignore repeated clicks within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        UserInfoBean userInfo = this.activity.userInfo;
        // userInfo is null until some other code assigns it, and until then taps do nothing beyond
        // updating the click time.
        if (userInfo != null) {
            CharSequence is_my = userInfo.is_my;
            if (!(is_my == null || is_my.length() == 0) && Intrinsics.areEqual(is_my, "y")) {
                UserInfoBean myInfo = MyApp.getUserInfo();
                // The certification comes from MyApp's current user. A null user, or a missing or
                // empty is_cert, leads to the certify dialog.
                CharSequence is_cert = myInfo != null ? myInfo.is_cert : null;
                if (!(is_cert == null || is_cert.length() == 0) && Intrinsics.areEqual(is_cert, "y")) {
                    ReleaseActivity.start(this.activity);
                } else {
                    UserHomeActivity.showCertifyDialog(this.activity);
                }
            } else {
                UserHomeActivity target = this.activity;
                String id = userInfo.id;
                UserHomeActivity.follow(target, id, new FollowCallback());
            }
        }
    }
}
