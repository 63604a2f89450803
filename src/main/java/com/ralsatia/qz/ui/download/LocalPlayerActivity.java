package com.ralsatia.qz.ui.download;

import android.text.TextUtils;
import android.view.View;

import app.manager.DownloadManager;

import com.kongzue.dialogx.dialogs.PopTip;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.databinding.PreviewVideoActBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

/**
 * Plays a finished download (extra "bean", localUrl = its index.m3u8) through the local server.
 */
public final class LocalPlayerActivity extends BaseActivity<PreviewVideoActBinding> {

    @Override
    public void initView() {
        VideoBean bean = getParcelable("bean");
        // Without a bean or a local path there is nothing to play, so the screen closes before the
        // player is set up.
        if (bean == null || TextUtils.isEmpty(bean.localUrl)) {
            PopTip.show("资源错误");
            finish();
            return;
        }
        FullPlayerView fullPlayer = getBinding().fullPlayer;
        fullPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocalPlayerActivity.this.finish();
            }
        });
        // Only the last path segment of localUrl is sent, so a path ending in /index.m3u8 gives
        // fileName=index.m3u8 next to the task id.
        String url = "http://127.0.0.1:" + DownloadManager.serverPort.getValue() + "/videos?taskId=" + bean.task_id
                + "&fileName=" + new File(bean.localUrl).getName();
        fullPlayer.setUp(url, false, null, null, bean.name);
        fullPlayer.startPlayLogic();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // A true result means the press was used to leave full screen, so the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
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
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
