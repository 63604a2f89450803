/*
 * Reloads the player whenever the selected line changes. It shows the line name and the cover
 * again, then hands the line URL, the shared referer headers and the video name to the player. It
 * then seeks to the stored watch position and starts playback 400 ms later. It relies on info and
 * the watch-duration LiveData already holding values.
 */
package com.ralsatia.qz.ui.video_detail;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.video.detail.ui.PlayStarter;

import com.orhanobut.logger.Logger;

import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class LinkChangeObserver<T> implements Observer {
    private final VideoDetailActivity activity;

    public LinkChangeObserver(ActivityVideoDetailBinding activityVideoDetailBinding, VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onChanged(Object t) {
        LinkBean link = (LinkBean) t;
        // A null link is ignored.
        if (link != null) {
            TextView tvLine = ((ActivityVideoDetailBinding) activity.getBinding()).tvLine;
            tvLine.setText(link.name);

            FullPlayerView fullPlayer = ((ActivityVideoDetailBinding) activity.getBinding()).fullPlayer;
            fullPlayer.setIsTouchWiget(true);
            ImageView imageView = fullPlayer.playerImage;
            imageView.setVisibility(View.VISIBLE);
            VideoDetailBean detail = activity.getViewModel().getInfo().getValue();
            // checkNotNull throws if detail data has not loaded, so a link must not be published
            // before info is set.
            Intrinsics.checkNotNull(detail);
            fullPlayer.loadCover(detail.img);
            fullPlayer.setBottomShow(true);


            // Logs the URL and the header map at error level on every change.
            String message = link.link + "\n" + (ArrayMap) activity.requestHeaders.getValue();
            Logger.e(message);
            String url = link.link;
            ArrayMap value = (ArrayMap) activity.requestHeaders.getValue();
            VideoDetailBean currentDetail = activity.getViewModel().getInfo().getValue();
            Intrinsics.checkNotNull(currentDetail);
            //是否使用缓存? true
            fullPlayer.setUp(url, true, null, value, currentDetail.name);
            // The stored watch duration becomes the start offset, so a line switch resumes at the
            // same point. It must be non-null.
            Long position = activity.getViewModel().getWatchDurationLiveData().getValue();
            Intrinsics.checkNotNull(position);
            fullPlayer.setSeekOnStart(position);
            // PlayStarter is posted on the player's view and runs after the delay.
            fullPlayer.postDelayed(new PlayStarter(fullPlayer), 400L);
        }
    }
}
