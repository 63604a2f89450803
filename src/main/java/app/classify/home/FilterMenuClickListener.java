package app.classify.home;

import android.view.View;

import b.o.a.b.l_2;

import com.ralsatia.daxiang.saohuo.R;

import o.s.c.q_2;

/**
 * Opens the filter dialog built from dialog_classify_menu. Taps within 1500 ms of the previous tap
 * are dropped.
 */
public final class FilterMenuClickListener implements View.OnClickListener {
    public final q_2 $clickGuard;
    public final ClassifyFragment this$0;

    public FilterMenuClickListener(q_2 clickGuard, ClassifyFragment classifyFragment) {
        this.$clickGuard = clickGuard;
        this.this$0 = classifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        q_2 guard = this.$clickGuard;
        long elapsed = currentTimeMillis - guard.e;
        guard.e = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed >= 1500) {
            l_2 dialog = new l_2();
            dialog.n = new FilterMenuBinder(R.layout.dialog_classify_menu, this);
            dialog.s();
            dialog.s = 3;
            dialog.u = (int) 3003121664L;
            dialog.s();
            dialog.u();
        }
    }
}
