package app.handler;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final b.o.a.b.l_2 listener;
    public final o.s.c.q_2 lastClickTime;

    public ThrottledClickListener(o.s.c.q_2 lastClickTime, b.o.a.b.l_2 listener) {
        this.lastClickTime = lastClickTime;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        o.s.c.q_2 lastClickTime = this.lastClickTime;
        // Every click, including rejected ones, resets the stamp. Taps 1000 ms apart after the
        // first are therefore all rejected.
        long j = currentTimeMillis - lastClickTime.e;
        lastClickTime.e = System.currentTimeMillis();
        if (j >= 1500) {
            b.o.a.b.l_2 listener = this.listener;
            if (listener != null) {
                listener.r();
            }
        }
    }
}
