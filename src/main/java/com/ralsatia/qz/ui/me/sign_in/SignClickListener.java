/*
 * Debounces taps on the sign button and, when a tap gets through, starts the "user/doSign" request
 * with a SignInSuccessHandler, storing the returned job in the activity's signJob.
 */
package com.ralsatia.qz.ui.me.sign_in;

import android.view.View;

import app.handler.signin.SignInSuccessHandler;
import app.net.ApiClient;

import kotlin.jvm.internal.Ref;

public final class SignClickListener implements View.OnClickListener
{
    /**
     * Timestamp of the last tap in epoch milliseconds; initView creates it at 0, so the first tap
     * always passes.
     */
    public final Ref.LongRef clickTime;
    public final SignInActivity signInActivity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.clickTime.element;
        // The timestamp is refreshed even for ignored taps, so taps at 1.0 s and 2.0 s after an
        // accepted one are both dropped, because each comes less than 1.5 s after the tap before
        // it.
        this.clickTime.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one
        if (elapsed < 1500L) {
            return;
        }
        SignInActivity activity = this.signInActivity;
        activity.signJob = ApiClient.Companion.request(ApiClient.companion, "user/doSign", String.class, null, new SignInSuccessHandler(activity), null, false, false, null, false, 500);
    }

    public SignClickListener(Ref.LongRef clickTime, SignInActivity activity) {
        this.clickTime = clickTime;
        this.signInActivity = activity;
    }
}
