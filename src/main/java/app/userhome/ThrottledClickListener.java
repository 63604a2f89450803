/*
 * Click listener for the appointment dialog's main button that drops rapid repeat taps. Each click
 * measures the time since the previous click through a LongRef created in
 * AppointmentDialog.onBind, then records the current time. Only when at least 1500 ms have passed
 * does it start RzActivity from the owning UserHomeActivity and dismiss the dialog.
 */
package app.userhome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.qz.ui.appointment.RzActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThrottledClickListener implements View.OnClickListener {
    public final CustomDialog $dialog;
    public final Ref.LongRef $lastClickTime;
    public final AppointmentDialog binder;

    public ThrottledClickListener(Ref.LongRef lastClickTime, AppointmentDialog appointmentDialog, CustomDialog dialog) {
        this.$lastClickTime = lastClickTime;
        this.binder = appointmentDialog;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClickTime = this.$lastClickTime;
        long elapsed = currentTimeMillis - lastClickTime.element;
        // The time is recorded even for ignored taps, so steady tapping keeps being ignored. For
        // example, after an accepted tap at T, taps at T+1000 and T+2000 each measure only 1000 ms
        // and are both dropped.
        lastClickTime.element = System.currentTimeMillis();
        // Taps within 1.5 s of the previous one are ignored.
        if (elapsed >= 1500) {
            // Opens RzActivity from the dialog's activity, then dismisses the dialog.
            Context context = this.binder.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, RzActivity.class));
            this.$dialog.dismiss();
        }
    }
}
