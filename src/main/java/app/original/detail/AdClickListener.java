/*
 * Banner click handler for OriginalFragment: the clicked position indexes the ad list given at
 * construction, and that ad's link is opened through LinkRouter with the fragment's context.
 */
package app.original.detail;

import android.content.Context;

import com.ralsatia.qz.bean.AdBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.util.links.LinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class AdClickListener<T> implements OnBannerListener<T> {
    public final List $ads;
    public final OriginalFragment this$0;

    public AdClickListener(OriginalFragment originalFragment, List list) {
        this.this$0 = originalFragment;
        this.$ads = list;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int i) {
        LinkRouter.Companion companion = LinkRouter.companion;
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The position is used directly as an index, so the list must match the banner's data in
        // order and size.
        String link = ((AdBean) this.$ads.get(i)).getLink();
        Intrinsics.checkNotNullExpressionValue(link, "ads[position].link");
        LinkRouter.Companion.openUrl$default(companion, requireContext, link, null, 4);
    }
}
