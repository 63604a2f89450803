/*
 * Click handler that hands the splash activity and the ad it was built with to the link router,
 * which opens that ad on each click.
 */
package app.splash;

import android.view.View;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.splash.SplashActivity;

import app.util.links.LinkRouter;

public final class AdClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AdBean ad;

    public AdClickListener(SplashActivity splashActivity, AdBean adBean) {
        this.activity = splashActivity;
        this.ad = adBean;
    }

    @Override
    public final void onClick(View view) {
        LinkRouter.companion.openAd(this.activity, this.ad);
    }
}
