package unnamed;

import android.view.View;

import b.o.a.b.l_2;

import o.s.c.q_2;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Object timer;
    public final Object dismissible;

    public DismissClickListener(int mode, Object timer, Object dismissible) {
        this.mode = mode;
        this.timer = timer;
        this.dismissible = dismissible;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((l_2) this.dismissible).r();
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((l_2) this.dismissible).r();
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
