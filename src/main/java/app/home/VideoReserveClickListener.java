/*
 * Handles taps on one reservation row, with a throttle timestamp passed in by the caller. When the
 * item is not yet reserved ("n"), it posts the item's id to "movie/doReserve" and stores the Job
 * in the list fragment's job. On success it marks the item reserved and selects the button. Any
 * other state opens the movie's detail screen. The listener keeps the row's item, button, fragment
 * and throttle ref as they were when it was constructed.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralsatia.qz.bean.response.VideoReserveBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.net.ApiClient;

public final class VideoReserveClickListener implements View.OnClickListener {
    public final ImageView $reserveButton;
    public final VideoReserveBean $item;
    public final ReserveListFragment $listFragment;
    public final Ref.LongRef $throttle;

    public VideoReserveClickListener(Ref.LongRef throttle, ImageView imageView, ReserveListFragment reserveListFragment, VideoReserveBean videoReserveBean) {
        this.$throttle = throttle;
        this.$reserveButton = imageView;
        this.$listFragment = reserveListFragment;
        this.$item = videoReserveBean;
    }

    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef throttle = this.$throttle;
        long elapsed = currentTimeMillis - throttle.element;
        // The stored time is updated even when the tap is ignored, so rapid tapping keeps
        // extending the quiet period.
        throttle.element = System.currentTimeMillis();
        // Taps within 1500 ms of the previous one are ignored
        if (elapsed >= 1500) {
            // areEqual handles null, so a null has_reserve falls through to the detail screen, as
            // "y" does.
            if (Intrinsics.areEqual(this.$item.has_reserve, "n")) {
                ReserveListFragment reserveListFragment = this.$listFragment;
                String id = this.$item.id;
                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                final class ReserveSuccess extends Lambda implements Function1 {
                    ReserveSuccess() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        VideoReserveClickListener listener = VideoReserveClickListener.this;
                        // The item is changed in place, so the next tap on this row opens the
                        // detail screen instead of reserving again.
                        listener.$item.has_reserve = "y";
                        listener.$reserveButton.setSelected(true);
                        return Unit.INSTANCE;
                    }
                }
                ReserveSuccess onReserved = new ReserveSuccess();
                // Any earlier request in the fragment's job is passed to cancelJob before this one
                // replaces it. The error callback is null, so a failed reserve leaves the item and
                // the button unchanged.
                reserveListFragment.cancelJob(reserveListFragment.job);
                HashMap params = new HashMap();
                params.put("id", id);
                reserveListFragment.job = ApiClient.Companion.request(ApiClient.COMPANION, "movie/doReserve", String.class, params, onReserved, null, false, false, null, false, 496);
                return;
            }
            Context requireContext = this.$listFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String movie_id = this.$item.movie_id;
            Intrinsics.checkNotNullExpressionValue(movie_id, "item.movie_id");
            VideoDetailActivity.start(requireContext, movie_id);
        }
    }
}
