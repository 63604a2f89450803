/*
 * Supplies one of ChatActivity's two strings on demand for its lazy delegates. It chooses by which
 * and fetches through the activity's getString with the KEY_CHAT_ID or KEY_CHAT_TITLE key.
 */
package com.ralsatia.qz.ui.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatExtraProvider extends Lambda implements Function0 {
    // 0 yields the chat id, 1 the chat title.
    public final int which;
    public final Object activity;

    public ChatExtraProvider(int which, Object activity) {
        super(0);
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        // Any index other than 0 or 1 throws.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return ((ChatActivity) this.activity).getString("KEY_CHAT_TITLE");
        }
        return ((ChatActivity) this.activity).getString("KEY_CHAT_ID");
    }
}
