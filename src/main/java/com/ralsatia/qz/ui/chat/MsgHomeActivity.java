/*
 * initView builds an online-service row in code and inserts it into the layout root at index 1.
 * Tapping the row opens ChatActivity. initData adds an ArticleListFragment to frag_content unless
 * one is already there.
 */
package com.ralsatia.qz.ui.chat;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.content.ArticleListFragment;
import app.util.GlideUtils;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityChatBinding;

public final class MsgHomeActivity extends BaseActivity<ActivityChatBinding> {

    @Override
    public void initView() {
        setTitle("消息中心");
        TextView chatRow = new TextView(this);
        // 14 dp converted to pixels for this display. The same value is used as padding on all
        // four sides and as the gap beside the icon.
        int padding = GlideUtils.dpToPx(this, 14.0);
        chatRow.setPadding(padding, padding, padding, padding);
        chatRow.setGravity(Gravity.CENTER_VERTICAL);
        // Puts the message icon on the left, at its own intrinsic size.
        chatRow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_msg, 0, 0, 0);
        chatRow.setCompoundDrawablePadding(padding);
        chatRow.setText("在线客服");
        chatRow.setBackgroundResource(R.color.white);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivity.start(MsgHomeActivity.this);
            }
        });
        // Index 1 places the row right after the root's first child.
        getBinding().getRoot().addView(chatRow, 1);
    }

    @Override
    public void initData() {
        // A recreated activity keeps the list it saved.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frag_content, new ArticleListFragment()).commit();
        }
    }
}
