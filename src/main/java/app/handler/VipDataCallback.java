package app.handler;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.adapter.VipGroupBannerAdapter;
import base.view.RoundOutlineProvider;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.response.VipBean;
import com.ralsatia.qz.bean.response.VipGroupBean;
import com.ralsatia.qz.databinding.ActivityVipBinding;
import com.ralsatia.qz.ui.me.VipActivity;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Objects;

/**
 * Fills the VIP page from the response: vipInfo, payments, any ads present, the countdown and the
 * group banner. A null response changes nothing.
 */
public final class VipDataCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final VipActivity activity;

    public VipDataCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        VipBean vipBean = (VipBean) obj;
        if (vipBean != null) {
            VipActivity vipActivity = this.activity;
            vipActivity.vipInfo = vipBean;
            vipActivity.payments = vipBean.payments;
            AdBean adBean = vipBean.ad;
            if (adBean != null) {
                ActivityVipBinding activityVipBinding = (ActivityVipBinding) vipActivity.getBinding();
                ImageView imageView = activityVipBinding.ad;
                o.s.c.j.d(imageView, "ad");
                imageView.setVisibility(0);
                b.k.a.a.p1.c0.i1(this.activity.getContext()).u(adBean.getContent()).Q(activityVipBinding.ad);
                View view = activityVipBinding.ad;
                o.s.c.j.d(view, "ad");
                o.s.c.j.e(view, "view");
                // Rounds the ad corners by 5.0 and clips the image to that outline.
                view.setOutlineProvider(new RoundOutlineProvider(5.0d));
                view.setClipToOutline(true);
            }
            // The same ad view is loaded again with the activity-scoped loader and given its click
            // handler. The rounded outline comes from the block above.
            AdBean adBean2 = vipBean.ad;
            if (adBean2 != null) {
                ImageView imageView2 = ((ActivityVipBinding) this.activity.getBinding()).ad;
                imageView2.setVisibility(0);
                b.k.a.a.p1.c0.j1(this.activity).u(adBean2.getContent()).Q(imageView2);
                o.s.c.q_2 lastClickTime = new o.s.c.q_2();
                // Starting at 0 lets the first tap pass the 1500 ms check, because the current
                // time is far larger.
                lastClickTime.e = 0;
                imageView2.setOnClickListener(new AdClickListener(lastClickTime, adBean2, this));
            }
            AdBean adBean3 = vipBean.newer_ad;
            if (adBean3 != null) {
                FrameLayout frameLayout = ((ActivityVipBinding) this.activity.getBinding()).flAd;
                o.s.c.j.d(frameLayout, "binding.flAd");
                frameLayout.setVisibility(0);
                b.k.a.a.p1.c0.j1(this.activity).u(adBean3.getContent()).Q(((ActivityVipBinding) this.activity.getBinding()).ivAd);
            }
            BaseActivity base = this.activity;
            String str = vipBean.ad_end_time;
            o.s.c.j.d(str, "it.ad_end_time");
            // ad_end_time must be an int string. "" or "0" hides the countdown, while "3600" shows
            // it.
            if (!(str.length() == 0) && Integer.parseInt(str) > 0) {
                LinearLayout linearLayout = ((ActivityVipBinding) base.getBinding()).tvCount;
                o.s.c.j.d(linearLayout, "binding.tvCount");
                linearLayout.setVisibility(0);
                ((ActivityVipBinding) base.getBinding()).tvCount.setEndDate(str);
            }
            List<VipGroupBean> list = vipBean.groups;
            if (list != null) {
                VipActivity vipActivity2 = this.activity;
                Objects.requireNonNull(vipActivity2);
                // An empty group list leaves the banner unset. Otherwise the first group is
                // selected before the banner is built, so the list matches page 0.
                if (!list.isEmpty()) {
                    vipActivity2.selectedIndex = 0;
                    String str2 = list.get(0).level;
                    o.s.c.j.d(str2, "list.first().level");
                    vipActivity2.updateListForType(str2);
                    Banner banner = ((ActivityVipBinding) vipActivity2.getBinding()).banner;
                    Context context = banner.getContext();
                    o.s.c.j.d(context, "context");
                    banner.setAdapter(new VipGroupBannerAdapter(context, list));
                    // Page changes switch the list through VipPageChangeListener. With auto-loop
                    // off, pages change by swiping, not on a timer.
                    banner.addOnPageChangeListener(new VipPageChangeListener(vipActivity2, list));
                    banner.setBannerGalleryEffect(50, 50, 10, 1.0f);
                    banner.isAutoLoop(false);
                }
            }
        }
        return o.l_2.a;
    }
}
