/*
 * Toggles the favorite state of the current video. A debounced click posts the video id to
 * "movie/doFavorite", and no error callback is passed. The success callback writes the returned
 * status into the loaded detail and into the collect button's selected state, and shows a toast
 * when the status is "y".
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.widget.ImageView;

import app.net.ApiClient;
import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class FavoriteClickListener implements View.OnClickListener {
    private final Ref.LongRef clickTimer;
    private final VideoDetailActivity activity;

    public FavoriteClickListener(Ref.LongRef clickTimer, VideoDetailActivity activity) {
        this.clickTimer = clickTimer;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long elapsed = System.currentTimeMillis() - clickTimer.element;
        clickTimer.element = System.currentTimeMillis();
        if (elapsed < 1500) {
            return;
        }
        VideoDetailActivity videoDetailActivity = activity;
        String id = videoDetailActivity.videoId;
        FavoriteSuccessAction action = new FavoriteSuccessAction();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id comes from videoId rather than the loaded detail, so this request does not need
        // detail data to be present.
        ApiClient.Companion.request(ApiClient.companion, "movie/doFavorite", LoveResponse.class, params, action, null, false, false, null, false, 496);
    }
    final class FavoriteSuccessAction extends Lambda implements Function1 {
        public FavoriteSuccessAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String status;
            LoveResponse it = (LoveResponse) obj;
            VideoDetailBean value = activity.getViewModel().getInfo().getValue();
            if (value != null) {
                // The field is changed in place without setValue, so info observers are not
                // notified; the button is updated directly below instead.
                value.favorite_status = it != null ? it.getStatus() : null;
            }
            ImageView imageView = ((ActivityVideoDetailBinding) activity.getBinding()).btnCollect;
            if (it != null) {
                status = it.getStatus();
            } else {
                status = null;
            }
            boolean z2 = true;
            // The button is selected only when status is exactly "y". A null, empty or any other
            // value, such as "n", leaves it unselected.
            imageView.setSelected(!(status == null || status.length() == 0) && Intrinsics.areEqual(status, "y"));
            if (!Intrinsics.areEqual(it != null ? it.getStatus() : null, "y")) {
                z2 = false;
            }
            // The toast appears only for a "y" status; any other response ends silently.
            if (z2) {
                PopTip.show("收藏成功");
            }
            return Unit.INSTANCE;
        }
    }
}
