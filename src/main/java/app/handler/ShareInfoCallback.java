/*
 * Fills the share screen from a ShareBean. A non-null result is stored on the activity, and its
 * share image is loaded center-cropped into iv with Glide. iv is then clipped with rounded corners
 * and the share tips text is shown in tvTips. A null result leaves the screen unchanged.
 */
package app.handler;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import base.view.RoundOutlineProvider;
import com.ralsatia.qz.bean.response.ShareBean;
import com.ralsatia.qz.ui.me.ShareActivity;

public final class ShareInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ShareActivity activity;

    public ShareInfoCallback(ShareActivity shareActivity) {
        super(1);
        this.activity = shareActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ShareBean shareBean = (ShareBean) obj;
        if (shareBean != null) {
            ShareActivity shareActivity = this.activity;
            shareActivity.shareBean = shareBean;
            RequestManager requestManager = com.bumptech.glide.Glide.with(shareActivity);
            // The Glide load finishes later, so the outline set below is already on the view when
            // the image arrives.
            requestManager.load(shareBean.getShare_img()).centerCrop().into(this.activity.getBinding().iv);
            View view = this.activity.getBinding().iv;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.iv");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            view.setOutlineProvider(new RoundOutlineProvider(5.0d));
            // Clipping takes effect only with both the outline provider and
            // setClipToOutline(true); with only one of them the image keeps square corners.
            view.setClipToOutline(true);
            TextView textView = this.activity.getBinding().tvTips;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTips");
            textView.setText(shareBean.getShare_tips());
        }
        return kotlin.Unit.INSTANCE;
    }
}
