/*
 * Click handler for a fan's follow button. After a 1.5-second tap throttle, it posts the fan's id
 * to "user/doFollow". The callback then writes the returned status into the fan and sets the
 * button's selected state and label from it. The throttle timer is a LongRef supplied by the
 * creator, so the creator decides whether it is shared. Only a success callback is passed, and
 * every later argument takes ApiClient's defaults.
 */
package app.handler;

import android.view.View;
import android.widget.TextView;

import app.net.ApiClient;

import com.ralsatia.qz.bean.response.FansBean;
import com.ralsatia.qz.bean.response.LoveResponse;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FollowClickListener implements View.OnClickListener {
    public final Ref.LongRef clickTimer;
    public final TextView followButton;
    public final FansFragment owner;
    public final FansBean fan;

    public FollowClickListener(final Ref.LongRef clickTimer, final TextView followButton, final FansFragment owner, final FansBean fan) {
        this.clickTimer = clickTimer;
        this.followButton = followButton;
        this.owner = owner;
        this.fan = fan;
    }

    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = currentTimeMillis - this.clickTimer.element;
        // The timer is updated before the check, so ignored taps also restart the window. With
        // taps 1000 ms apart, only the first one gets through.
        this.clickTimer.element = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        final String id = this.fan.id;
        final class FollowCallback extends Lambda implements Function1 {
            FollowCallback() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                final LoveResponse loveResponse = (LoveResponse)o;
                // A null response stores null, which the checks below treat as not followed.
                FollowClickListener.this.fan.has_follow = ((loveResponse != null) ? loveResponse.getStatus() : null);
                final TextView followButton = FollowClickListener.this.followButton;
                // Only the exact string "y" counts as followed. A null, empty or any other value
                // leaves the button unselected.
                final boolean empty = FollowClickListener.this.fan.has_follow == null || FollowClickListener.this.fan.has_follow.length() == 0;
                int followed = 0;
                if (!empty) {
                    followed = (Intrinsics.areEqual(FollowClickListener.this.fan.has_follow, "y") ? 1 : 0);
                }
                followButton.setSelected(followed != 0);
                final boolean emptyAgain = FollowClickListener.this.fan.has_follow == null || FollowClickListener.this.fan.has_follow.length() == 0;
                // The same test is repeated to choose the label, so the selected state and the
                // text always agree.
                if (!emptyAgain && Intrinsics.areEqual(FollowClickListener.this.fan.has_follow, "y")) {
                    followed = 1;
                }
                else {
                    followed = 0;
                }
                if (followed != 0) {
                    FollowClickListener.this.followButton.setText("已关注");
                }
                else {
                    FollowClickListener.this.followButton.setText("关注");
                }
                return Unit.INSTANCE;
            }
        }
        final FollowCallback callback = new FollowCallback();
        final int firstPage = FansFragment.FIRST_PAGE;
        final HashMap params = new HashMap();
        // The fan id is the only request parameter.
        params.put("id", id);
        // Mask 496: every argument after the success callback takes its default value
        ApiClient.Companion.request(ApiClient.companion, "user/doFollow", LoveResponse.class, params, callback, null, false, false, null, false, 496);
    }
}
