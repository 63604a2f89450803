/*
 * Gives a view a rounded-rectangle outline as large as the view's current width and height, with
 * 20 dp corners converted to pixels using the chat adapter's context.
 */
package app.ui.content;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.util.GlideUtils;

import com.ralsatia.qz.bean.response.ChatMsgBean;

import java.util.Objects;

public final class ChatBubbleOutlineProvider extends ViewOutlineProvider {
    public final ChatAdapter adapter;

    public ChatBubbleOutlineProvider(ChatAdapter chatAdapter, ChatMsgBean chatMsgBean) {
        this.adapter = chatAdapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        Context context = this.adapter.getContext();
        // Throws NullPointerException when the adapter has no context, before any outline is set.
        Objects.requireNonNull(context);
        outline.setRoundRect(0, 0, width, height, GlideUtils.dpToPx(context, 20.0));
    }
}
