/*
 * Pushes each related-video list from the view model into the activity's shared related adapter.
 */
package com.ralsatia.qz.ui.video_detail;

import app.ui.adapter.DetailTagAdapter;

import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;

import java.util.List;

import androidx.lifecycle.Observer;

final class RelatedListObserver<T> implements Observer {
    private final VideoDetailActivity activity;
    public RelatedListObserver(ActivityVideoDetailBinding activityVideoDetailBinding, VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    /**
     * The value is cast to List unchecked and handed to setList as a whole.
     */
    @Override
    public void onChanged(Object list) {
        ((DetailTagAdapter) activity.relatedAdapter.getValue()).setList((List) list);
    }

}
