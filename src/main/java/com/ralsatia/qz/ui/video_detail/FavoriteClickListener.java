package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.widget.ImageView;

import app.net.Api;
import b.o.a.b.d0;

import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import java.util.HashMap;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;
import o.s.c.q_2;

/**
 * The server decides the favourite state. The response status alone sets the icon and the cached
 * detail.
 */
final class FavoriteClickListener implements View.OnClickListener {
    private final q_2 clickTimer;
    private final VideoDetailActivity activity;

    public FavoriteClickListener(q_2 clickTimer, VideoDetailActivity activity) {
        this.clickTimer = clickTimer;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long elapsed = System.currentTimeMillis() - clickTimer.e;
        clickTimer.e = System.currentTimeMillis();
        if (elapsed < 1500) {
            return;
        }
        VideoDetailActivity videoDetailActivity = activity;
        String id = videoDetailActivity.videoId;
        FavoriteSuccessAction action = new FavoriteSuccessAction();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Only the video id is sent. The current icon state is not part of the request.
        Api.ApiClient.request(Api.CLIENT, "movie/doFavorite", LoveResponse.class, params, action, null, false, false, null, false, 496);
    }
    final class FavoriteSuccessAction extends k_2 implements l_2 {
        public FavoriteSuccessAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String status;
            LoveResponse it = (LoveResponse) obj;
            VideoDetailBean value = (VideoDetailBean) activity.getViewModel().getInfo().d();
            if (value != null) {
                // The cached detail is updated so that a later re-render of the same bean keeps
                // the new state.
                value.favorite_status = it != null ? it.getStatus() : null;
            }
            ImageView imageView = ((ActivityVideoDetailBinding) activity.getBinding()).btnCollect;
            if (it != null) {
                status = it.getStatus();
            } else {
                status = null;
            }
            boolean z2 = true;
            // Only "y" selects the icon. null, empty or any other status clears it.
            imageView.setSelected(!(status == null || status.length() == 0) && j.a(status, "y"));
            if (!j.a(it != null ? it.getStatus() : null, "y")) {
                z2 = false;
            }
            // The message appears only when the result is favourited, not when the favourite is
            // removed.
            if (z2) {
                d0.s("收藏成功");
            }
            return o.l_2.a;
        }
    }
}
