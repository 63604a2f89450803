/*
 * Opens the given ad through LinkRouter on a click, dropping any click that comes less than 1500
 * ms after the previous one. The timestamp sits in a shared Ref.LongRef, so listeners given the
 * same ref throttle each other.
 */
package app.handler;

import android.view.View;

import app.util.links.LinkRouter;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.me.WalletActivity;

import kotlin.jvm.internal.Ref;

/**
 * 广告点击监听，1500 毫秒内的重复点击被忽略
 */
public final class WalletAdClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClickTime;

    public final AdBean ad;

    public final WalletActivity owner;

    public WalletAdClickListener(Ref.LongRef lastClickTime, AdBean ad, WalletActivity owner) {
        this.lastClickTime = lastClickTime;
        this.ad = ad;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long d = currentTime - this.lastClickTime.element;
        // The timestamp is updated even for ignored clicks, so tapping every 1000 ms never opens
        // the ad, because each tap is measured against the tap just before it.
        this.lastClickTime.element = System.currentTimeMillis();
        if (d < 1500) {
            return;
        }
        LinkRouter.companion.openAd(owner, this.ad);
    }

}
