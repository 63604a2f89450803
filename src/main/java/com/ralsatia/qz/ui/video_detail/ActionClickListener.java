/*
 * Routes each detail-screen button click to one of eight action codes chosen by the activity when
 * it builds the listener: 0 spends a ticket, 1 requests a download, 2 closes the screen, 3 opens
 * the VIP page, 4 opens sharing, 5 replays, and 6 and 7 open payment or VIP. Every branch first
 * runs the same 1500 ms debounce on its own LongRef. It then casts the stored object to
 * VideoDetailActivity and reads or drives that activity's view model, binding and player. Branches
 * that depend on the video read the current detail from the view model's info LiveData and do
 * nothing while it is null.
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.net.ApiClient;
import app.video.detail.ui.CacheSuccessAction;
import app.video.detail.ui.LoadErrorAction;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.bean.DownloadVideoInfo;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.ui.me.ShareActivity;
import com.ralsatia.qz.ui.me.VipActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One listener class serves several buttons. action picks the behaviour, and clickTimer.element holds
 * the time of the previous click.
 */
final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7, as set in VideoDetailActivity.initView.
     */
    private final int action;
    /**
     * The activity creates a fresh LongRef for each button, so each button debounces on its own.
     * Its element starts at 0, so the first click's elapsed time is the whole epoch time and
     * always passes.
     */
    private final Ref.LongRef clickTimer;
    /**
     * Held as Object but cast to VideoDetailActivity in every branch, so any other object fails
     * with ClassCastException on click.
     */
    private final Object activity;

    public ActionClickListener(int action, Ref.LongRef clickTimer, Object object) {
        this.action = action;
        this.clickTimer = clickTimer;
        this.activity = object;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The timer is overwritten before the check, even for ignored clicks, so steady
                // tapping keeps extending the quiet window. Clicks at t, t+1000 and t+2000 ms run
                // only the first, because each later click comes 1000 ms after the one before it.
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                // The ticket for the current videoId is spent only after 1500 ms or more without a
                // click.
                if (elapsed >= 1500) {
                    ((VideoDetailActivity) activity).getViewModel().useTicket(((VideoDetailActivity) activity).videoId);
                }
            }
                return;
            case 1: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    VideoViewModel model = ((VideoDetailActivity) activity).getViewModel();
                    VideoDetailBean data = model.getInfo().getValue();
                    if (data != null) {
                        // The loading state is posted before the request starts.
                        // CacheSuccessAction and LoadErrorAction both receive the same model.
                        model.getLoading().postValue(new LoadingBean(true, null, false, 6, null));
                        HashMap params = new HashMap<>();
                        // The request sends the id of the loaded detail, not videoId.
                        params.put("id", data.id);
                        ApiClient.Companion.request(ApiClient.companion, "movie/doDownload", DownloadVideoInfo.class, params,
                                new CacheSuccessAction(model), new LoadErrorAction(model), false, false, null, false, 480);
                    }
                }
            }
            return;
            case 2: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((VideoDetailActivity) activity).finish();
                }
            }
            return;
            case 3: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    VipActivity.launch((VideoDetailActivity) activity);
                }
            }
            return;
            case 4: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ShareActivity.start((VideoDetailActivity) activity);
                }
            }
            return;
            case 5: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                // Codes 5, 6 and 7 return early on a debounced click instead of wrapping their
                // work in the check.
                if (elapsed < 1500) {
                    return;
                }
                final VideoDetailBean data = ((VideoDetailActivity) activity).getViewModel().getInfo().getValue();
                if (data != null) {
                    LinearLayout linearLayout = ((ActivityVideoDetailBinding) ((VideoDetailActivity) activity).getBinding()).btn2;
                    // btn2 ends up visible in two cases: a paid video not yet bought (is_money
                    // "y", has_buy "n"), or a VIP video for a non-VIP user (is_vip "y",
                    // is_user_vip "n"). Every other combination hides it. For example, is_money
                    // "n", is_vip "y", is_user_vip "y" fails the first test and trips the second,
                    // so z2 becomes false.
                    boolean z2 = true;
                    if (Intrinsics.areEqual(data.is_money, "y") && Intrinsics.areEqual(data.has_buy, "n")) {
                        z2 = true;
                    } else if (!Intrinsics.areEqual(data.is_user_vip, "n") || !Intrinsics.areEqual(data.is_vip, "y")) {
                        z2 = false;
                    }
                    linearLayout.setVisibility(z2 ? View.VISIBLE : View.GONE);
                    // Hiding the error mask and showing the cover image before startPlayLogic
                    // undoes what PlayErrorObserver set when playback was blocked.
                    ViewGroup clMask = ((ActivityVideoDetailBinding) ((VideoDetailActivity) activity).getBinding()).clMask;
                    clMask.setVisibility(View.GONE);
                    ImageView imageView = ((ActivityVideoDetailBinding) ((VideoDetailActivity) activity).getBinding()).fullPlayer.playerImage;
                    imageView.setVisibility(View.VISIBLE);
                    ((ActivityVideoDetailBinding) ((VideoDetailActivity) activity).getBinding()).fullPlayer.startPlayLogic();
                }
            }
                return;
            case 6: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed < 1500) {
                    return;
                }
                final VideoDetailBean data = ((VideoDetailActivity) activity).getViewModel().getInfo().getValue();
                if (data != null) {
                    // Unbought paid videos get the pay dialog. Every other state, including free
                    // videos, goes to the VIP page.
                    if (Intrinsics.areEqual(data.is_money, "y") && Intrinsics.areEqual(data.has_buy, "n")) {
                        VideoDetailActivity.showPayDialog((VideoDetailActivity) activity);
                    } else {
                        VipActivity.launch((VideoDetailActivity) activity);
                    }
                }
            }
            return;
            case 7: {
                long elapsed = System.currentTimeMillis() - clickTimer.element;
                clickTimer.element = System.currentTimeMillis();
                if (elapsed < 1500) {
                    return;
                }
                final VideoDetailBean data = ((VideoDetailActivity) activity).getViewModel().getInfo().getValue();
                if (data != null) {
                    // Same decision as code 6, wired to a different button.
                    if (Intrinsics.areEqual(data.is_money, "y") && Intrinsics.areEqual(data.has_buy, "n")) {
                        VideoDetailActivity.showPayDialog((VideoDetailActivity) activity);

                    } else {
                        VipActivity.launch((VideoDetailActivity) activity);
                    }
                }
            }
            return;
            default:
                throw null;
        }
    }
}
