package com.ralsatia.library_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's player view: GSY's standard player with a cover image (playerImage, loadCover), a
 * switch for its bottom controls, and a callback when a video plays to its end.
 */
public class FullPlayerView extends StandardGSYVideoPlayer {

    public interface OnPlayCompleteListener {
        void updatePayState();
    }

    public ImageView playerImage;
    private OnPlayCompleteListener callBack;

    public FullPlayerView(Context context) {
        super(context);
        playerImage = getThumbImageView();
    }

    public FullPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerImage = getThumbImageView();
    }

    public void setCallBack(OnPlayCompleteListener callBack) {
        this.callBack = callBack;
    }

    public void loadCover(String url) {
        Glide.with(getContext()).load(url).centerCrop().into(playerImage);
    }

    public void setBottomShow(boolean show) {
        getFullscreenButton().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAutoCompletion() {
        super.onAutoCompletion();
        if (callBack != null) {
            callBack.updatePayState();
        }
    }
}
