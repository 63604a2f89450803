/*
 * Opens the chat screen from a wallet payment dialog and then dismisses that dialog. Clicks are
 * throttled to one per 1500 ms through a click-time holder shared by reference with the code that
 * creates the listener.
 */
package app.handler;

import android.view.View;

import com.ralsatia.qz.ui.chat.ChatActivity;
import com.ralsatia.qz.ui.me.WalletActivity.PayDialogHolder;

public final class WalletChatClickListener implements View.OnClickListener {
    public final com.kongzue.dialogx.dialogs.CustomDialog listener;
    public final PayDialogHolder source;
    public final kotlin.jvm.internal.Ref.LongRef lastClickTime;

    public WalletChatClickListener(kotlin.jvm.internal.Ref.LongRef lastClickTime, PayDialogHolder payDialogHolder, com.kongzue.dialogx.dialogs.CustomDialog listener) {
        this.lastClickTime = lastClickTime;
        this.source = payDialogHolder;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        kotlin.jvm.internal.Ref.LongRef lastClickTime = this.lastClickTime;
        long j = currentTimeMillis - lastClickTime.element;
        // This is stored on every click, accepted or not. So after an accepted tap, further taps
        // 1000 ms apart keep being dropped, because each one resets the window.
        lastClickTime.element = System.currentTimeMillis();
        if (j >= 1500) {
            // Chat starts from the holder's activity before the dialog closes, so a null dialog
            // still lets chat open.
            ChatActivity.Companion.start$default(ChatActivity.Companion, this.source.getActivity(), null, null, 6);
            com.kongzue.dialogx.dialogs.CustomDialog listener = this.listener;
            if (listener != null) {
                listener.dismiss();
            }
        }
    }
}
