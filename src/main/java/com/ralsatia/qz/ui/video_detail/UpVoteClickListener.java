/*
 * Handles the up-vote button. After a 1500 ms debounce it updates both vote buttons at once and
 * sends a "good" vote through the view model. On success it patches the loaded detail, so
 * observers of the info LiveData redraw the counts.
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.widget.TextView;

import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class UpVoteClickListener implements View.OnClickListener {
    private final Ref.LongRef clickTimer;
    private final VideoDetailActivity activity;

    public UpVoteClickListener(Ref.LongRef clickTimer, VideoDetailActivity activity) {
        this.clickTimer = clickTimer;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The timer is stored even when the click is ignored, so taps less than 1500 ms apart keep
        // pushing the next accepted click further out.
        long elapsed = System.currentTimeMillis() - clickTimer.element;
        clickTimer.element = System.currentTimeMillis();
        if (elapsed < 1500) {
            return;
        }
        VideoDetailActivity videoDetailActivity = activity;
        VideoDetailBean detail = videoDetailActivity.getViewModel().getInfo().getValue();
        // A video already voted "good" is skipped. A null detail counts as not voted, so the vote
        // is still sent.
        if (!Intrinsics.areEqual(detail != null ? detail.score_type : null, "good")) {
            TextView textView2 = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnUp;
            TextView textView = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnUp;
            // Up is toggled and down is cleared here, before the server answers, not in the
            // success callback.
            textView2.setSelected(!textView.isSelected());
            TextView textView3 = ((ActivityVideoDetailBinding) videoDetailActivity.getBinding()).btnDown;
            textView3.setSelected(false);
            videoDetailActivity.getViewModel().vote(videoDetailActivity.videoId, "good", new UpVoteSuccessAction());
        }
    }

    /**
     * Runs after a successful vote; its argument is ignored.
     */
    final class UpVoteSuccessAction extends Lambda implements Function1 {
        public UpVoteSuccessAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            VideoDetailBean value = activity.getViewModel().getInfo().getValue();
            if (value != null) {
                value.score_type = "good";
                String score_good = value.score_good;
                // score_good must hold a decimal integer, or parseInt throws
                // NumberFormatException; for example, "7" becomes "8". Setting the same object
                // back on info re-fires its observers, which redraw the vote labels.
                value.score_good = String.valueOf(Integer.parseInt(score_good) + 1);
                activity.getViewModel().getInfo().setValue(value);
            }
            return Unit.INSTANCE;
        }
    }
}
