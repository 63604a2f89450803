package app.userhome;

import android.view.View;

import b.o.a.b.l_2;
import b.o.a.d.g;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;

import o.s.c.j;
import o.s.c.q_2;

import unnamed.DismissClickListener;

/**
 * Binds the appointment dialog's buttons. btn opens RzActivity through ThrottledClickListener.
 */
public final class AppointmentDialog extends g {
    public final UserHomeActivity activity;

    public AppointmentDialog(UserHomeActivity userHomeActivity, int i) {
        super(i);
        this.activity = userHomeActivity;
    }

    @Override
    public void b(Object value, View view) {
        l_2 dialog = (l_2) value;
        j.e(dialog, "dialog");
        j.e(view, "v");
        View findViewById = view.findViewById(R.id.btn);
        j.d(findViewById, "v.findViewById<CommonButton>(R.id.btn)");
        // Each button gets its own time holder starting at 0. The first tap on btn always passes,
        // because elapsed equals the current time. Taps on one button never touch another button's
        // holder.
        q_2 btnClickTime = new q_2();
        btnClickTime.e = 0;
        findViewById.setOnClickListener(new ThrottledClickListener(btnClickTime, this, dialog));
        View findViewById2 = view.findViewById(R.id.btnClose);
        j.d(findViewById2, "v.findViewById<ImageView>(R.id.btnClose)");
        q_2 closeClickTime = new q_2();
        closeClickTime.e = 0;
        findViewById2.setOnClickListener(new DismissClickListener(0, closeClickTime, dialog));
        View findViewById3 = view.findViewById(R.id.tvClose);
        j.d(findViewById3, "v.findViewById<TextView>(R.id.tvClose)");
        q_2 tvCloseClickTime = new q_2();
        tvCloseClickTime.e = 0;
        findViewById3.setOnClickListener(new DismissClickListener(1, tvCloseClickTime, dialog));
    }
}
