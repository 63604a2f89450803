/*
 * Handles taps on the four shortcut controls of the recommend screen. The target code picks the
 * destination: 0 opens search, 1 history, 2 collection and 3 downloads, each started from the
 * RecommendFragment's context. lastClick is a mutable Ref.LongRef owned by the caller, so the
 * throttle state survives between taps, and the fragment gives each listener its own ref. Any
 * other target code throws a NullPointerException.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsatia.qz.ui.download.DownLoadActivity;
import com.ralsatia.qz.ui.me.HistoryActivity;
import com.ralsatia.qz.ui.me.collect.CollectActivity;
import com.ralsatia.qz.ui.search.SearchHomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Chooses the destination activity and is fixed at construction.
     */
    public final int target;
    public final Object fragment;
    /**
     * A Ref.LongRef holding the time of the last tap. A starting value of zero lets the first tap
     * always pass.
     */
    public final Object lastClick;

    /**
     * Argument order differs from field order: the second argument is the timestamp ref and the
     * third is the fragment.
     */
    public NavClickListener(int i2, Object obj, Object obj2) {
        this.target = i2;
        this.lastClick = obj;
        this.fragment = obj2;
    }

    // Each target ignores taps that follow the previous one within 1500 ms
    public final void onClick(View view) {
        String str = "context";
        switch (this.target) {
            case 0:
                // The elapsed time is measured before the stored time is overwritten, and the
                // store happens even for an ignored tap. Example: taps at T, T+1000 and T+2000 ms.
                // The first passes; the second sees 1000 ms, is ignored and stores T+1000; the
                // third also sees 1000 ms and is ignored. So tapping steadily faster than every
                // 1.5 s stays blocked.
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef searchClick = (Ref.LongRef) this.lastClick;
                long searchElapsed = currentTimeMillis - searchClick.element;
                searchClick.element = System.currentTimeMillis();
                if (searchElapsed >= 1500) {
                    // The fragment must be attached at this point, because requireContext throws
                    // when it is not.
                    Context requireContext = ((RecommendFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext, str);
                    requireContext.startActivity(new Intent(requireContext, SearchHomeActivity.class));
                    return;
                }
                return;
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                Ref.LongRef historyClick = (Ref.LongRef) this.lastClick;
                long historyElapsed = currentTimeMillis2 - historyClick.element;
                historyClick.element = System.currentTimeMillis();
                if (historyElapsed >= 1500) {
                    Context requireContext2 = ((RecommendFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext2, str);
                    requireContext2.startActivity(new Intent(requireContext2, HistoryActivity.class));
                    return;
                }
                return;
            case 2:
                long currentTimeMillis3 = System.currentTimeMillis();
                Ref.LongRef collectClick = (Ref.LongRef) this.lastClick;
                long collectElapsed = currentTimeMillis3 - collectClick.element;
                collectClick.element = System.currentTimeMillis();
                if (collectElapsed >= 1500) {
                    Context requireContext3 = ((RecommendFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext3, str);
                    requireContext3.startActivity(new Intent(requireContext3, CollectActivity.class));
                    return;
                }
                return;
            case 3:
                long currentTimeMillis4 = System.currentTimeMillis();
                Ref.LongRef downloadClick = (Ref.LongRef) this.lastClick;
                long downloadElapsed = currentTimeMillis4 - downloadClick.element;
                downloadClick.element = System.currentTimeMillis();
                if (downloadElapsed >= 1500) {
                    Context requireContext4 = ((RecommendFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext4, str);
                    requireContext4.startActivity(new Intent(requireContext4, DownLoadActivity.class));
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
