/*
 * Handles clicks for all three withdrawal buttons, branching on the type code given at
 * construction. Every branch applies the same 1.5 second debounce against the LongRef it was
 * given. Type 0 opens ChatActivity from the TxActivity. Type 1 copies the activity's initialAmount
 * into the amount field. Type 2 reads the amount, name, account and bank fields and posts them to
 * "user/doWithdraw" with payment "bank".
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import app.handler.TxErrorHandler;
import app.handler.TxSuccessHandler;
import app.net.ApiClient;

import com.ralsatia.qz.ui.chat.ChatActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class TxClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as Object and cast at click time: this must be a Ref.LongRef and the next field a
     * TxActivity, or the click throws ClassCastException.
     */
    public final Object lastClick;
    public final Object activity;

    public TxClickListener(int type, Object lastClick, Object txActivity) {
        this.type = type;
        this.lastClick = lastClick;
        this.activity = txActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.lastClick;
                // Elapsed time is taken before the timestamp is refreshed, and the refresh also
                // happens on ignored taps. Taps at 0, 1000 and 2000 ms show the effect: the first
                // passes, because the holder starts at 0, and the later two see 1000 ms each and
                // are both dropped.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                // ignore repeated taps within 1.5 seconds
                if (elapsed >= 1500) {
                    ChatActivity.Companion.start$default(ChatActivity.Companion, (TxActivity) this.activity, null, null, 6);
                }
                break;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.lastClick;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                // After the text is set, the selection moves to its length, which puts the cursor
                // at the end, for example at position 1 for "0".
                if (elapsed >= 1500) {
                    ((TxActivity) this.activity).getBinding().edNum.setText(((TxActivity) this.activity).initialAmount);
                    ((TxActivity) this.activity).getBinding().edNum.setSelection(((TxActivity) this.activity).initialAmount.length());
                }
                break;
            }
            case 2: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.lastClick;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    TxActivity txActivity = (TxActivity) this.activity;
                    String num = String.valueOf(txActivity.getBinding().edNum.getText());
                    String name = String.valueOf(((TxActivity) this.activity).getBinding().edName.getText());
                    String account = String.valueOf(((TxActivity) this.activity).getBinding().edAccount.getText());
                    String bankName = String.valueOf(((TxActivity) this.activity).getBinding().edBank.getText());
                    ApiClient.Companion client = ApiClient.companion;
                    // Field text is sent exactly as typed, with no trimming or checks in this
                    // method.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("payment", "bank");
                    params.put("num", num);
                    params.put("account_name", name);
                    params.put("account", account);
                    params.put("bank_name", bankName);
                    // The returned job is not kept. The outcome reaches the activity only through
                    // TxSuccessHandler or TxErrorHandler.
                    ApiClient.Companion.request(client, "user/doWithdraw", Object.class, params,
                            new TxSuccessHandler(txActivity), new TxErrorHandler(txActivity), false, false, null, false, 480);
                }
                break;
            }
            default:
                throw null;
        }
    }

}
