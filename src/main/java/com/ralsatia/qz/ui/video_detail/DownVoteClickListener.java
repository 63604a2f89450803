package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.widget.TextView;

import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;
import o.s.c.q_2;

/**
 * Sends a "bad" vote and updates the buttons before the server answers.
 */
final class DownVoteClickListener implements View.OnClickListener {
    private final q_2 clickTimer;
    private final VideoDetailActivity activity;

    public DownVoteClickListener(q_2 clickTimer, VideoDetailActivity activity) {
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
        VideoDetailBean detail = (VideoDetailBean) videoDetailActivity.getViewModel().getInfo().d();
        // Ignored when the detail already records a "bad" vote. A null detail still sends the
        // vote.
        if (!j.a(detail != null ? detail.score_type : null, "bad")) {
            TextView textView = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnUp;
            textView.setSelected(false);
            TextView textView2 = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnDown;
            TextView textView3 = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnDown;
            // The up button is always cleared and the down button toggled, ahead of the request.
            textView2.setSelected(!textView3.isSelected());
            videoDetailActivity.getViewModel().vote(videoDetailActivity.videoId, "bad", new DownVoteSuccessAction());
        }
    }

    final class DownVoteSuccessAction extends k_2 implements l_2 {
        public DownVoteSuccessAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            VideoDetailBean value = (VideoDetailBean) activity.getViewModel().getInfo().d();
            if (value != null) {
                value.score_type = "bad";
                String score_bad = value.score_bad;
                // score_bad must be numeric text, for example "4" becomes "5". score_good is not
                // changed.
                value.score_bad = String.valueOf(Integer.parseInt(score_bad) + 1);
                // Re-posting the same bean makes VideoDetailObserver redraw the counts and the
                // selection.
                activity.getViewModel().getInfo().j(value);
            }
            return o.l_2.a;
        }
    }
}
