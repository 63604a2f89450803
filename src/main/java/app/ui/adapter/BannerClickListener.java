/*
 * Handles a tap on a recommendation banner: the tapped position picks an ad from the
 * recommendation's ad list, and LinkRouter opens that ad's link with the adapter's activity as the
 * host.
 */
package app.ui.adapter;

import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.youth.banner.listener.OnBannerListener;

import app.util.links.LinkRouter;

public final class BannerClickListener<T> implements OnBannerListener<T> {
    public final RecommendAdapter owner;
    public final RecommendMultiBean recommend;

    public BannerClickListener(RecommendAdapter owner, RecommendMultiBean recommend) {
        this.owner = owner;
        this.recommend = recommend;
    }

    @Override
    public void OnBannerClick(Object item, int position) {
        LinkRouter.Companion companion = LinkRouter.companion;
        BaseActivity activity = owner.getActivity();
        // position indexes getAds() directly, so the banner's pages must be in the same order as
        // that list, and each entry must be an AdBean.
        String link = ((AdBean) recommend.getAds().get(position)).getLink();
        // mask 4: the third argument takes its default value
        LinkRouter.Companion.openUrl$default(companion, activity, link, null, 4);
    }
}
