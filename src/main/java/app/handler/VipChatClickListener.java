package app.handler;

import android.view.View;

import com.ralsatia.qz.ui.chat.ChatActivity;
import com.ralsatia.qz.ui.me.PayDialogConfig;

/**
 * Opens chat from the VIP pay dialog's outer context, then runs the optional listener.
 */
public final class VipChatClickListener implements View.OnClickListener {
    public final b.o.a.b.l_2 listener;
    public final PayDialogConfig source;
    public final o.s.c.q_2 lastClickTime;

    public VipChatClickListener(o.s.c.q_2 lastClickTime, PayDialogConfig payDialogConfig, b.o.a.b.l_2 listener) {
        this.lastClickTime = lastClickTime;
        this.source = payDialogConfig;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        o.s.c.q_2 lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.e;
        lastClickTime.e = System.currentTimeMillis();
        // The 1500 ms gap is measured from the previous click, even an ignored one. Chat and the
        // listener are then both skipped.
        if (j >= 1500) {
            ChatActivity.Companion.start$default(ChatActivity.companion, this.source.outer.context, null, null, 6);
            b.o.a.b.l_2 listener = this.listener;
            if (listener != null) {
                listener.r();
            }
        }
    }
}
