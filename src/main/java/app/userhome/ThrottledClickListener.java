package app.userhome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import b.o.a.b.l_2;

import com.ralsatia.qz.ui.appointment.RzActivity;

import o.s.c.j;
import o.s.c.q_2;

/**
 * There is one listener per button. lastClickTime is a holder shared by all taps on that button.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final l_2 $dialog;
    public final q_2 $lastClickTime;
    public final AppointmentDialog binder;

    public ThrottledClickListener(q_2 lastClickTime, AppointmentDialog appointmentDialog, l_2 dialog) {
        this.$lastClickTime = lastClickTime;
        this.binder = appointmentDialog;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        q_2 lastClickTime = this.$lastClickTime;
        long elapsed = currentTimeMillis - lastClickTime.e;
        // The time is recorded on every tap, including ignored ones. For example, after a tap that
        // passes, taps 1000 ms and 2000 ms later are each only 1000 ms apart, so both are ignored.
        lastClickTime.e = System.currentTimeMillis();
        // Taps within 1.5 s of the previous one are ignored.
        if (elapsed >= 1500) {
            // Opens RzActivity from the dialog's activity, then calls r() on the dialog.
            Context context = this.binder.activity;
            j.e(context, "context");
            context.startActivity(new Intent(context, RzActivity.class));
            this.$dialog.r();
        }
    }
}
