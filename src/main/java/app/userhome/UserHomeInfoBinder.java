/*
 * Callback that fills UserHomeActivity's header from a UserInfoBean; a null bean leaves activity
 * and views untouched. A non-null bean is first stored on the activity as userInfo. The order,
 * follow and fan counts are then joined into one line with each number coloured, and the nickname
 * goes into both tvTitle and tvName. The background and avatar images load through Glide, and both
 * action buttons get the same label, chosen from is_my and has_follow.
 */
package app.userhome;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.databinding.ActivityUserHomeBinding;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

public final class UserHomeInfoBinder extends Lambda implements Function1 {
    public final UserHomeActivity activity;

    public UserHomeInfoBinder(UserHomeActivity userHomeActivity) {
        super(1);
        this.activity = userHomeActivity;
    }

    @Override
    public Object invoke(Object value) {
        UserInfoBean userInfoBean2 = (UserInfoBean) value;
        if (userInfoBean2 != null) {
            UserHomeActivity userHomeActivity = this.activity;
            // Stored before any view is touched, so code reading userInfo sees this bean even if a
            // later step throws.
            userHomeActivity.userInfo = userInfoBean2;
            ActivityUserHomeBinding activityUserHomeBinding = userHomeActivity.getBinding();
            // Text built here reads 订单：<orders>  |  关注：<follow>  |  粉丝：<fans>. The span offsets
            // below are computed from this exact layout, so changing a label or separator means
            // changing them as well.
            StringBuilder baseText = new StringBuilder("订单：");
            baseText.append(userInfoBean2.order_num);
            baseText.append("  |  关注：");
            baseText.append(userInfoBean2.follow);
            baseText.append("  |  粉丝：");
            baseText.append(userInfoBean2.fans);
            String sb = baseText.toString();
            // Highlight the order, follow and fan counts.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
            // The order count starts right after the three-character label 订单：, so it covers [3, 3
            // + length). For example, order_num "12" colours indices 3 and 4.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0562")), 3, userInfoBean2.order_num.length() + 3, 34);
            // The follow count starts three characters after the first 关注：. With order_num "12",
            // 订单：12 plus the five-character separator puts 关注： at index 10, so follow "5" is
            // coloured at [13, 14).
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0562")), StringsKt.indexOf(sb, "关注：", 0, false) + 3, userInfoBean2.follow.length() + 3 + StringsKt.indexOf(sb, "关注：", 0, false), 34);
            // The fan count is the tail of the string, so its span is simply from length minus
            // fans.length() to the end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0562")), sb.length() - userInfoBean2.fans.length(), sb.length(), 34);
            TextView textView = activityUserHomeBinding.tvBase;
            Intrinsics.checkNotNullExpressionValue(textView, "tvBase");
            textView.setText(spannableStringBuilder);
            TextView textView2 = activityUserHomeBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvTitle");
            textView2.setText(userInfoBean2.nickname);
            TextView textView3 = activityUserHomeBinding.tvName;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvName");
            textView3.setText(userInfoBean2.nickname);
            // background_img fills ivCover centre-cropped. The same img is loaded circle-cropped
            // twice, into ivAvatar and into ivHead, so both show the avatar.
            Glide.with(this.activity.getContext()).load(userInfoBean2.background_img).centerCrop().into(activityUserHomeBinding.ivCover);
            Glide.with(this.activity.getContext()).load(userInfoBean2.img).circleCrop().into(activityUserHomeBinding.ivAvatar);
            Glide.with(this.activity.getContext()).load(userInfoBean2.img).circleCrop().into(activityUserHomeBinding.ivHead);
            TextView textView4 = activityUserHomeBinding.tvDes;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvDes");
            textView4.setText(userInfoBean2.description);
            String str3 = userInfoBean2.is_my;
            // Label choice in order: is_my equal to "y" gives the publish label 发布约啪信息; otherwise
            // has_follow equal to "y" gives 已关注; null, empty or any other value gives 关注. btn and
            // btnRight always get the same text.
            if ((str3 == null || str3.length() == 0) || !Intrinsics.areEqual(str3, "y")) {
                String str4 = userInfoBean2.has_follow;
                if ((str4 == null || str4.length() == 0) || !Intrinsics.areEqual(str4, "y")) {
                    Button button = activityUserHomeBinding.btn;
                    Intrinsics.checkNotNullExpressionValue(button, "btn");
                    button.setText("关注");
                    Button button2 = activityUserHomeBinding.btnRight;
                    Intrinsics.checkNotNullExpressionValue(button2, "btnRight");
                    button2.setText("关注");
                } else {
                    Button button3 = activityUserHomeBinding.btn;
                    Intrinsics.checkNotNullExpressionValue(button3, "btn");
                    button3.setText("已关注");
                    Button button4 = activityUserHomeBinding.btnRight;
                    Intrinsics.checkNotNullExpressionValue(button4, "btnRight");
                    button4.setText("已关注");
                }
            } else {
                Button button5 = activityUserHomeBinding.btn;
                Intrinsics.checkNotNullExpressionValue(button5, "btn");
                button5.setText("发布约啪信息");
                Button button6 = activityUserHomeBinding.btnRight;
                Intrinsics.checkNotNullExpressionValue(button6, "btnRight");
                button6.setText("发布约啪信息");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
