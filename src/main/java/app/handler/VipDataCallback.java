/*
 * Fills the VIP screen from a VipBean. The bean and its payments are stored on the activity, and
 * then each optional part of the bean drives one part of the layout. The ad is shown with rounded
 * corners and wired to AdClickListener, the newer ad fills flAd, and a positive ad end time shows
 * the countdown. The group list feeds the banner, whose page changes go through
 * VipPageChangeListener. A null bean changes nothing.
 */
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

public final class VipDataCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VipActivity activity;

    public VipDataCallback(VipActivity vipActivity) {
        super(1);
        this.activity = vipActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        VipBean vipBean = (VipBean) obj;
        if (vipBean != null) {
            VipActivity vipActivity = this.activity;
            vipActivity.vipInfo = vipBean;
            vipActivity.payments = vipBean.payments;
            AdBean adBean = vipBean.ad;
            if (adBean != null) {
                ActivityVipBinding activityVipBinding = vipActivity.getBinding();
                ImageView imageView = activityVipBinding.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ad");
                imageView.setVisibility(View.VISIBLE);
                // This block sets the ad's visibility, image and rounded clipping. The next block,
                // for the same ad, loads the image into the view again and attaches the click
                // handler.
                com.bumptech.glide.Glide.with(this.activity.getContext()).load(adBean.getContent()).into(activityVipBinding.ad);
                View view = activityVipBinding.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "ad");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.setOutlineProvider(new RoundOutlineProvider(5.0d));
                view.setClipToOutline(true);
            }
            AdBean adBean2 = vipBean.ad;
            if (adBean2 != null) {
                ImageView imageView2 = this.activity.getBinding().ad;
                imageView2.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this.activity).load(adBean2.getContent()).into(imageView2);
                // A fresh holder starting at 0 lets the first tap always pass, since its gap from
                // 0 is far over 1500 ms. Only this one listener uses the holder.
                kotlin.jvm.internal.Ref.LongRef lastClickTime = new kotlin.jvm.internal.Ref.LongRef();
                lastClickTime.element = 0;
                // this is passed so that the listener opens the ad from this callback's activity.
                imageView2.setOnClickListener(new AdClickListener(lastClickTime, adBean2, this));
            }
            AdBean adBean3 = vipBean.newer_ad;
            if (adBean3 != null) {
                FrameLayout frameLayout = this.activity.getBinding().flAd;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flAd");
                frameLayout.setVisibility(View.VISIBLE);
                // newer_ad is only displayed; no click handler is attached to it here.
                com.bumptech.glide.Glide.with(this.activity).load(adBean3.getContent()).into(this.activity.getBinding().ivAd);
            }
            BaseActivity base = this.activity;
            String str = vipBean.ad_end_time;
            // A null ad_end_time throws here.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it.ad_end_time");
            // The empty check comes first because parseInt throws on an empty string; a
            // non-numeric value still throws NumberFormatException. "0" or "-5" leaves tvCount as
            // it was, while "3600" shows it and passes the same string on as the end date.
            if (!(str.length() == 0) && Integer.parseInt(str) > 0) {
                LinearLayout linearLayout = ((ActivityVipBinding) base.getBinding()).tvCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tvCount");
                linearLayout.setVisibility(View.VISIBLE);
                ((ActivityVipBinding) base.getBinding()).tvCount.setEndDate(str);
            }
            List<VipGroupBean> list = vipBean.groups;
            if (list != null) {
                VipActivity vipActivity2 = this.activity;
                Objects.requireNonNull(vipActivity2);
                // An empty group list leaves selectedIndex and the banner untouched.
                if (!list.isEmpty()) {
                    // The first group is selected up front, so the shown list matches banner page
                    // 0 before any page change fires.
                    vipActivity2.selectedIndex = 0;
                    String str2 = list.get(0).level;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "list.first().level");
                    vipActivity2.updateListForType(str2);
                    Banner banner = vipActivity2.getBinding().banner;
                    Context context = banner.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The adapter and the page listener get the same list, so page i maps to
                    // element i in VipPageChangeListener.
                    banner.setAdapter(new VipGroupBannerAdapter(context, list));
                    banner.addOnPageChangeListener(new VipPageChangeListener(vipActivity2, list));
                    // This applies a gallery layout with the given spacing values. Auto-loop is
                    // turned off, so pages change only when the user swipes.
                    banner.setBannerGalleryEffect(50, 50, 10, 1.0f);
                    banner.isAutoLoop(false);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
