/*
 * Handles taps on a reserve item in ReserveAdapter, with a 1.5-second throttle. An item not yet
 * reserved triggers a doReserve request that carries the OnReserved callback, and any other item
 * opens its video detail screen. The throttle timestamp lives in the passed Ref.LongRef, so
 * listeners given the same ref share one throttle.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralsatia.qz.bean.response.VideoReserveBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import java.util.Objects;

import app.net.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.gen.outline.util.Outlines;

public final class ReserveClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final ReserveAdapter parentView;
    public final VideoReserveBean item;
    public final ImageView reserveButton;

    public ReserveClickListener(Ref.LongRef longRef, ImageView imageView, ReserveAdapter reserveAdapter, VideoReserveBean videoReserveBean) {
        this.lastClickTime = longRef;
        this.reserveButton = imageView;
        this.parentView = reserveAdapter;
        this.item = videoReserveBean;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastClickTime.element;
        // The timestamp is updated even for ignored taps, so a steady run of taps closer than 1.5
        // s is ignored in full: after an accepted tap at 0 ms, taps at 1000 and 2000 ms each see
        // only 1000 ms elapsed and are both ignored.
        this.lastClickTime.element = System.currentTimeMillis();
        // Clicks within 1.5 seconds of the previous one are ignored
        if (elapsed >= 1500) {
            // Only the exact value n counts as not reserved; y, null or anything else opens the
            // detail screen.
            if (Intrinsics.areEqual(this.item.has_reserve, "n")) {
                ReserveAdapter adapter = this.parentView;
                String str = this.item.id;
                Intrinsics.checkNotNullExpressionValue(str, "item.id");
                OnReserved onReserved = new OnReserved();
                Objects.requireNonNull(adapter);
                // OnReserved is handed to the request as its callback; the item's flag and button
                // change only when it is invoked, not at this point.
                ApiClient.Companion.request(ApiClient.companion, "movie/doReserve", String.class, Outlines.paramsOf("id", str), onReserved, null, false, false, null, false, 496);
                return;
            }
            Context context = this.parentView.getContext();
            String str2 = this.item.movie_id;
            Intrinsics.checkNotNullExpressionValue(str2, "item.movie_id");
            VideoDetailActivity.start(context, str2);
        }
    }

    // Marks the item as reserved and selects the reserve button.
    public final class OnReserved extends Lambda implements Function1 {
        public OnReserved() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String str = (String) obj;
            ReserveClickListener listener = ReserveClickListener.this;
            listener.item.has_reserve = "y";
            listener.reserveButton.setSelected(true);
            return Unit.INSTANCE;
        }
    }
}
