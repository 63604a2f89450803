/*
 * Redraws the detail page from each new VideoDetailBean on the view model's info LiveData: name,
 * description, countdown, favorite and vote states, tags, ads, ticket count and the btn2 bar. It
 * also stores the detail's line list on the activity for the line menu. Apart from the btn2 bar,
 * the vote buttons and the collect button, views are only made visible here and never hidden. A
 * view hidden by onNewIntent therefore stays hidden unless the new detail calls for it.
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.cache.YesNoChecks;
import app.ui.adapter.TagAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.witdget.CountdownView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

import unnamed.AdClickListener;

public final class VideoDetailObserver<T> implements Observer {
    private final ActivityVideoDetailBinding binding;
    public final VideoDetailActivity activity;

    VideoDetailObserver(ActivityVideoDetailBinding activityVideoDetailBinding, VideoDetailActivity videoDetailActivity) {
        this.binding = activityVideoDetailBinding;
        this.activity = videoDetailActivity;
    }

    @Override
    public void onChanged(Object t) {
        final VideoDetailBean detailData = (VideoDetailBean) t;
        /* 详情 */
        if (detailData != null) {
            // Replaced on every update, so the line menu indexes into the latest list.
            activity.relatedLinks = detailData.link;

            TextView textView = binding.tvName;
            textView.setText(detailData.name);
            // description must be non-null; an empty one leaves the text view as it was.
            if (detailData.description.length() > 0) {
                TextView textView2 = binding.tvDes;
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = binding.tvDes;
                textView3.setText(detailData.description);
            }
            String endTime = detailData.end_time;
            // A non-empty end_time must be a decimal integer. "0" keeps the countdown hidden,
            // while "3600" shows it and passes the raw string to setEndDate.
            if (endTime != null && endTime.length() != 0 && Integer.parseInt(detailData.end_time) > 0) {
                LinearLayout linearLayout = binding.tvCount;
                linearLayout.setVisibility(View.VISIBLE);
                ((CountdownView) binding.tvCount).setEndDate(detailData.end_time);
            }
            ImageView imageView = binding.btnCollect;
            imageView.setSelected(YesNoChecks.isYes(detailData.favorite_status));
            TextView textView4 = binding.tvLabel;
            textView4.setText(detailData.click_str);
            TextView textView5 = binding.btnUp;
            textView5.setText("顶" + detailData.score_good);
            TextView textView6 = binding.btnDown;
            textView6.setText("踩" + detailData.score_bad);
            ActivityVideoDetailBinding activityBinding = (ActivityVideoDetailBinding) activity.getBinding();
            // A switch on a String needs score_type to be non-null. "good" and "bad" each select
            // one button, and anything else clears both, matching what the vote listeners set.
            switch (detailData.score_type) {
                case "good":
                    activityBinding.btnUp.setSelected(true);
                    activityBinding.btnDown.setSelected(false);
                    break;
                case "bad":
                    activityBinding.btnUp.setSelected(false);
                    activityBinding.btnDown.setSelected(true);
                    break;
                default:
                    activityBinding.btnUp.setSelected(false);
                    activityBinding.btnDown.setSelected(false);
                    break;
            }
            ((TagAdapter) activity.tagAdapter.getValue()).setList(detailData.tags);
            AdBean top_ad = detailData.top_ad;
            if (top_ad != null) {
                ImageView ivTopAd = binding.ivTopAd;
                ivTopAd.setVisibility(View.VISIBLE);
                Glide.with(activity.getContext()).load(top_ad.getContent()).into(binding.ivTopAd);
                ImageView ivTopAd1 = binding.ivTopAd;
                // Both ad slots use AdClickListener, with codes 0 and 1 and a fresh LongRef each.
                ivTopAd1.setOnClickListener(new AdClickListener(0, new Ref.LongRef(), top_ad, this));
            }
            AdBean ad = detailData.ad;
            if (ad != null) {
                RelativeLayout relativeLayout = binding.ratio;
                relativeLayout.setVisibility(View.VISIBLE);
                // Loaded with a center crop and 5-pixel rounded corners.
                Glide.with(activity).load(ad.getContent()).centerCrop().transform(new CenterCrop(), new RoundedCorners(5)).into(binding.ivAd);
                ImageView ivAd = binding.ivAd;
                ivAd.setOnClickListener(new AdClickListener(1, new Ref.LongRef(), ad, this));
            }

            // Joins the prefix, the raw ticket_num and the unit character; for example, ticket_num
            // "3" gives 剩余3张.
            binding.tvNum.setText(new StringBuilder("剩余").append(detailData.ticket_num).append('张').toString());

            // Paid videos show btn2 with the price and unlock text until bought, then hide it.
            if (YesNoChecks.isYes(detailData.is_money))
            {
                // Only when isNo holds for has_buy does the bar show; otherwise it is hidden.
                if (YesNoChecks.isNo(detailData.has_buy)) {
                    LinearLayout linearLayout2 = binding.btn2;
                    linearLayout2.setVisibility(View.VISIBLE);

                    TextView textView11 = binding.tvPrice2;
                    textView11.setText(detailData.money);

                    TextView textView12 = binding.tvPrice2;
                    textView12.setVisibility(View.VISIBLE);
                    TextView textView13 = binding.tvPriceTip2;
                    textView13.setText("解锁看完整版");
                } else {
                    LinearLayout linearLayout2 = binding.btn2;
                    linearLayout2.setVisibility(View.GONE);
                }
            } else {

                // For unpaid videos, a VIP video shows btn2 with the VIP text to non-VIP users and
                // hides it for VIP users. A non-VIP video leaves btn2 as it was.
                if (YesNoChecks.isYes(detailData.is_vip)) {
                    if (YesNoChecks.isNo(detailData.is_user_vip)) {
                        TextView textView13 = binding.tvPriceTip2;
                        textView13.setText("购买vip 观看完整版");
                        LinearLayout linearLayout3 = binding.btn2;
                        linearLayout3.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout linearLayout2 = binding.btn2;
                        linearLayout2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
