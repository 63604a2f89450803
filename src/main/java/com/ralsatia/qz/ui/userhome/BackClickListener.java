/*
 * Closes the user home screen when the back image is tapped, ignoring taps that come too soon
 * after the previous one.
 */
package com.ralsatia.qz.ui.userhome;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class BackClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final UserHomeActivity activity;

    public BackClickListener(Ref.LongRef lastClickTime, UserHomeActivity activity) {
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef longRef = this.lastClickTime;
        long elapsed = currentTimeMillis - longRef.element;
        // The time is stored even when the tap is ignored. For example, taps at 1000 ms intervals
        // keep resetting the window and never finish the activity. The counter starts at 0, so the
        // first tap always passes.
        longRef.element = System.currentTimeMillis();
        // ignore repeated clicks within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        this.activity.finish();
    }
}
