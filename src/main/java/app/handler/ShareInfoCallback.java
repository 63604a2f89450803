package app.handler;

import android.view.View;
import android.widget.TextView;

import base.image.ImageRequestManager;
import base.view.RoundOutlineProvider;
import com.ralsatia.qz.bean.response.ShareBean;
import com.ralsatia.qz.databinding.ActivityShareBinding;
import com.ralsatia.qz.ui.me.ShareActivity;

public final class ShareInfoCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final ShareActivity activity;

    public ShareInfoCallback(ShareActivity shareActivity) {
        super(1);
        this.activity = shareActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        ShareBean shareBean = (ShareBean) obj;
        // A null share response leaves the screen as it was.
        if (shareBean != null) {
            ShareActivity shareActivity = this.activity;
            // The bean is kept on the activity before the views update.
            shareActivity.shareBean = shareBean;
            ImageRequestManager requestManager = b.k.a.a.p1.c0.j1(shareActivity);
            requestManager.u(shareBean.getShare_img()).b0().Q(((ActivityShareBinding) this.activity.getBinding()).iv);
            View view = ((ActivityShareBinding) this.activity.getBinding()).iv;
            o.s.c.j.d(view, "binding.iv");
            o.s.c.j.e(view, "view");
            // Corners are rounded by 5.0 and clipped, matching the VIP ad image.
            view.setOutlineProvider(new RoundOutlineProvider(5.0d));
            view.setClipToOutline(true);
            TextView textView = ((ActivityShareBinding) this.activity.getBinding()).tvTips;
            o.s.c.j.d(textView, "binding.tvTips");
            // Sets the share tips text from the same response.
            textView.setText(shareBean.getShare_tips());
        }
        return o.l_2.a;
    }
}
