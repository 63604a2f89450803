/*
 * Plays one video full screen from the "videoUrl" extra. onCreate reads the URL into a static
 * field and closes the screen with a tip when it is null or empty. Otherwise it configures the
 * FullPlayerView, calls setUp with the referer header map from RefererHeaders, and starts playback
 * through PlayStarter 200 ms later. Pause, resume and destroy are passed on to GSYVideoManager,
 * and Back first lets it leave window full screen.
 */
package com.ralsatia.qz.ui.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import app.core.base.action.KeyboardActions;
import app.video.detail.ui.FullscreenClickListener;
import app.video.detail.ui.PlayStarter;
import com.kongzue.dialogx.dialogs.PopTip;
import com.orhanobut.logger.Logger;

import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.databinding.PreviewVideoActBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class PreviewVideoActivity extends BaseActivity<PreviewVideoActBinding> {
    /**
     * Header map built once, by RefererHeaders, when setUp first reads it.
     */
    public final Lazy headers = LazyKt.lazy(RefererHeaders.INSTANCE);

    /**
     * Static, so every instance shares it and each onCreate overwrites it.
     */
    public static String videoUrl;

    @Override
    public ImmersionBar getStatusBarConfig() {
        ImmersionBar with = ImmersionBar.with(this)
                .statusBarColor(R.color.black);
        return with;
    }

    @Override
    public void onBackPressed() {
        // When this returns true, the press only leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        videoUrl = getString("videoUrl");
        // TextUtils.isEmpty is true for both null and "", so both cases close the screen.
        if (TextUtils.isEmpty(videoUrl)) {
            PopTip.show("资源错误");
            finish();
            return;
        }
        FullPlayerView fullPlayer = getBinding().fullPlayer;
        fullPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreviewVideoActivity.this.finish();
            }
        });
        fullPlayer.setShowFullAnimation(false);
        fullPlayer.setNeedLockFull(true);
        fullPlayer.setAutoFullWithSize(true);
        fullPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(fullPlayer, this));
        Logger.d(videoUrl);
        fullPlayer.setUp(videoUrl, false, null, (ArrayMap<String, String>) this.headers.getValue(), "");
        // Playback is posted to the view's queue 200 ms after setUp rather than started straight
        // away.
        fullPlayer.postDelayed(new PlayStarter(fullPlayer), 200L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players after the screen is gone, so no player keeps running after the
        // activity.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }
}
