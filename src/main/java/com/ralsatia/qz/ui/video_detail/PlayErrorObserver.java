/*
 * Shows or hides the blocked-playback overlay from the view model's cannot-play flag. On true it
 * fills the mask with the detail's error tips and remaining ticket count, hides the price and
 * replay button, and sets the VIP hint. On false it only hides the mask.
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class PlayErrorObserver<T> implements Observer {
    private final VideoDetailActivity activity;

    public PlayErrorObserver(ActivityVideoDetailBinding activityVideoDetailBinding, VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onChanged(Object it) {
        // The value is unboxed, so the LiveData must not carry null.
        if (((Boolean) it).booleanValue()) {
            VideoDetailBean detail = activity.getViewModel().getInfo().getValue();
            // Detail data must already be loaded when true arrives, or checkNotNull throws.
            Intrinsics.checkNotNull(detail);
            String pay_text = detail.play_error_tips;
            VideoDetailBean latestDetail = activity.getViewModel().getInfo().getValue();
            Intrinsics.checkNotNull(latestDetail);
            String ticketNum = latestDetail.ticket_num;
            ViewGroup clMask = ((ActivityVideoDetailBinding) activity.getBinding()).clMask;
            clMask.setVisibility(View.VISIBLE);
            TextView textView = ((ActivityVideoDetailBinding) activity.getBinding()).tvTips;
            textView.setText(pay_text);
            TextView textView2 = ((ActivityVideoDetailBinding) activity.getBinding()).tvNum;
            // ticket_num is placed between the two fixed words as it stands; for example, "3"
            // gives 剩余3张.
            textView2.setText("剩余" + ticketNum + "张");
            TextView textView3 = ((ActivityVideoDetailBinding) activity.getBinding()).tvPrice;
            textView3.setVisibility(View.GONE);
            TextView textView4 = ((ActivityVideoDetailBinding) activity.getBinding()).tvPriceTip;
            textView4.setText("购买VIP 观看完整版");
            TextView textView5 = ((ActivityVideoDetailBinding) activity.getBinding()).btnReplay;
            textView5.setVisibility(View.GONE);
            return;
        }
        // A false value hides only the mask. Tips, price and replay keep whatever the true branch
        // last set.
        ViewGroup clMask2 = ((ActivityVideoDetailBinding) activity.getBinding()).clMask;
        clMask2.setVisibility(View.GONE);
    }
}
