/*
 * Handles child-view clicks in the chat list, and only a click on a message image does anything:
 * it opens the image preview at that image. The preview gets its image list and start index from
 * static fields on PreviewImageActivity. Those fields must be set before startActivity, because
 * the activity reads them rather than Intent extras.
 */
package app.ui.content;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.ChatMsgBean;
import com.ralsatia.qz.ui.preview.PreviewImageActivity;

import java.util.List;

public final class ChatItemChildClickListener implements OnItemChildClickListener {
    public final ChatAdapter chatAdapter;

    public final FragmentHolder fragmentHolder;

    public ChatItemChildClickListener(ChatAdapter chatAdapter, FragmentHolder fragmentHolder) {
        this.chatAdapter = chatAdapter;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        ChatMsgBean chatMsgBean = (ChatMsgBean) this.chatAdapter.getItem(i);
        if (view.getId() == R.id.iv_content_image) {
            Context requireContext = this.fragmentHolder.owner.requireContext();
            int flags = ContentFragment.FLAGS;
            // The start index comes from finding the message content in the owner's image list.
            // For example, content "b" in ["a","b","c"] gives 1, and content not in the list gives
            // -1.
            int indexOf = this.fragmentHolder.owner.getImages().indexOf(chatMsgBean.getContent());
            List<String> images = this.fragmentHolder.owner.getImages();
            PreviewImageActivity.position = indexOf;
            PreviewImageActivity.images = images;
            Intent intent = new Intent(requireContext, PreviewImageActivity.class);
            // The platform requires a new task when an
            // activity is started from an Application context.
            if (requireContext instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            requireContext.startActivity(intent);
        }
    }
}
