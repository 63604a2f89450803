package app.handler;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final b.o.a.b.l_2 listener;
    public final o.s.c.q_2 lastClickTime;

    public DebouncedClickListener(o.s.c.q_2 lastClickTime, b.o.a.b.l_2 listener) {
        this.lastClickTime = lastClickTime;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        o.s.c.q_2 lastClickTime = this.lastClickTime;
        // The stamp is updated on every click, including ignored ones. With taps at 0, 1000 and
        // 2000 ms, only the first passes.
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
