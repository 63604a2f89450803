/*
 * Handles taps on ExchangeActivity's exchange button. It drops repeat taps by checking a timestamp
 * shared with the activity, then reads the code from the text field. It shows the button's
 * progress state and sends the code to user/doCode, with success and error handlers bound to the
 * same activity.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.net.ApiClient;
import app.handler.ExchangeErrorHandler;
import app.handler.ExchangeSuccessHandler;
import app.gen.outline.util.Outlines;

import kotlin.jvm.internal.Ref;

public final class CodeClickListener implements View.OnClickListener {

    /**
     * Time of the last tap in milliseconds, owned by the activity; because it starts at 0, the
     * first tap always passes the 1500 ms check.
     */
    public final Ref.LongRef clickRef;
    public final ExchangeActivity activity;

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = clickRef;
        long elapsed = currentTimeMillis - lastClick.element;
        // The stamp is set before the check, so taps that keep arriving less than 1500 ms apart
        // keep moving the window forward and are all ignored after the first.
        lastClick.element = System.currentTimeMillis();
        // ignore clicks within 1500 ms of the previous one
        if (elapsed < 1500) {
            return;
        }
        AppCompatEditText et = activity.getBinding().et;
        String code = String.valueOf(et.getText());
        ExchangeActivity owner = activity;
        // Progress is shown before the request is sent; nothing in this listener hides it again.
        owner.getBinding().exchange.showProgress();
        ApiClient.Companion.request(ApiClient.companion, "user/doCode", String.class, Outlines.singleParam("code", code), new ExchangeSuccessHandler(owner), new ExchangeErrorHandler(owner), false, false, null, false, 480);
    }

    public CodeClickListener(Ref.LongRef lastClick, ExchangeActivity owner) {
        super();
        clickRef = lastClick;
        activity = owner;
    }
}
