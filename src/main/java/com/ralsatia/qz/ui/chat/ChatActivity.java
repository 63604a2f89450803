/*
 * Opens a chat screen. The static start methods put a chat id and a title into an Intent, and two
 * lazy providers read them back on first use. initView closes the activity when the id is null or
 * empty, then sets the title. initData passes the id to a ChatFragment as the KEY_CHAT_ID argument
 * and adds that fragment to frag_content. The keyboard overrides hand this activity and the view
 * to KeyboardActions.
 */
package com.ralsatia.qz.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.ui.page.main.chat.ChatFragment;


import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityChatBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ChatActivity extends BaseActivity<ActivityChatBinding> {

    public static final Companion Companion = new Companion(null);

    public static void start(Context context) {
        // Mask 6 sets bits 2 and 4, so 6 & 2 and 6 & 4 are both nonzero. Both nulls are therefore
        // replaced by the default id "-1" and the default title before Companion.start checks them
        // for null.
        Companion.start$default(Companion, context, null, null, 6);
    }

    public static void start(Context context, String chatId, String title) {
        Companion.start(context, chatId, title);
    }

    /**
     * Index 0 makes the provider return the KEY_CHAT_ID value. The lazy runs the provider once, on
     * the first getValue, and caches the result; index 1 on the next line does the same for the
     * title.
     */
    public final Lazy chatId$delegate = LazyKt.lazy(new ChatExtraProvider(0, this));
    public final Lazy chatTitle$delegate = LazyKt.lazy(new ChatExtraProvider(1, this));

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }

    @Override
    public void initData() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        String chatId = (String) this.chatId$delegate.getValue();
        // A null id throws here, so the fragment is only built with a real string; an empty id
        // still passes.
        Intrinsics.checkNotNull(chatId);
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Fragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CHAT_ID", chatId);
        chatFragment.setArguments(bundle);
        beginTransaction.add(R.id.frag_content, chatFragment).commit();
    }

    @Override
    public void initView() {
        String chatId = (String) this.chatId$delegate.getValue();
        // finish only schedules the close, so execution goes on and setTitle still runs.
        if (chatId == null || chatId.length() == 0) {
            finish();
        }
        setTitle((String) this.chatTitle$delegate.getValue());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Bits 2 and 4 of mask select the default chat id and title.
        public static void start$default(Companion companion, Context context, String chatId, String title, int mask) {
            companion.start(context, (mask & 2) != 0 ? "-1" : chatId, (mask & 4) != 0 ? "在线客服" : title);
        }

        public final void start(Context context, String chatId, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Each argument must be non-null, or this throws before any Intent is built.
            // KEY_CHAT_ID and KEY_CHAT_TITLE are the same keys the lazy providers pass to
            // getString.
            Intrinsics.checkNotNullParameter(chatId, "chatId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("KEY_CHAT_ID", chatId);
            intent.putExtra("KEY_CHAT_TITLE", title);
            context.startActivity(intent);
        }
    }
}
