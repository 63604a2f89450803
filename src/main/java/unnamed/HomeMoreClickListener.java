/*
 * Routes "more" taps on the home recommendation list to one of three screens, chosen by mode. Mode
 * 0 opens MemberMoreActivity with the recommend block's filter, mode 1 opens RankMoreActivity with
 * the ranking list, and mode 2 opens ReserveActivity with no extras. Every branch takes its
 * Context from the RecommendAdapter in host, and only modes 0 and 1 read the RecommendMultiBean in
 * info. All three branches first pass the same shared-timestamp debounce check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.adapter.RecommendAdapter;

import com.ralsatia.qz.bean.response.BlockBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.ralsatia.qz.ui.home.MemberMoreActivity;
import com.ralsatia.qz.ui.home.RankMoreActivity;
import com.ralsatia.qz.ui.home.ReserveActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class HomeMoreClickListener implements View.OnClickListener {
    /**
     * 0, 1 or 2; anything else throws in onClick.
     */
    public final int mode;
    public final Object timer;
    /**
     * RecommendAdapter whose Context is used to start each activity.
     */
    public final Object host;
    /**
     * RecommendMultiBean for modes 0 and 1; mode 2 never casts or reads it.
     */
    public final Object info;

    public HomeMoreClickListener(int mode, Object timer, Object host, Object info) {
        this.mode = mode;
        this.timer = timer;
        this.host = host;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                // Elapsed time is measured from the stored stamp, which is then replaced whether
                // or not the tap is accepted, so repeated quick taps keep the screen from opening.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    RecommendAdapter adapter = (RecommendAdapter) this.host;
                    RecommendMultiBean bean = (RecommendMultiBean) this.info;
                    Context context = adapter.getContext();
                    BlockBean recommend = bean.getRecommend();
                    // filter stays null when the bean has no recommend block, and the checkNotNull
                    // below then throws instead of opening the screen without a filter.
                    String filter = null;
                    if (recommend != null) {
                        filter = recommend.filter;
                    }
                    Intrinsics.checkNotNull(filter);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(filter, "filter");
                    Intent intent = new Intent(context, MemberMoreActivity.class);
                    // The target activity receives the filter under the extra key "filter".
                    intent.putExtra("filter", filter);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    RecommendAdapter adapter = (RecommendAdapter) this.host;
                    RecommendMultiBean bean = (RecommendMultiBean) this.info;
                    Context context = adapter.getContext();
                    // The ranking collection must be non-null, or the parameter check throws; an
                    // empty collection makes the tap do nothing.
                    Collection ranks = bean.getRanking();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(ranks, "ranks");
                    if (!ranks.isEmpty()) {
                        Intent intent = new Intent(context, RankMoreActivity.class);
                        // The raw cast needs getRanking to return an ArrayList whose elements are
                        // Parcelable; any other Collection type throws ClassCastException here.
                        intent.putParcelableArrayListExtra("array", (ArrayList) ranks);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    RecommendAdapter adapter = (RecommendAdapter) this.host;
                    Context context = adapter.getContext();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The reserve screen is started with no extras, so nothing from the bean is
                    // needed.
                    Intent intent = new Intent(context, ReserveActivity.class);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                // Modes outside 0 to 2 throw a NullPointerException.
                throw null;
            }
        }
    }
}
