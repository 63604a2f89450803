/*
 * Builds every chat row in code rather than from layout files: onCreateDefViewHolder picks a view
 * tree by view type, and convert fills it for each bound item. The FAQ type gets a white card with
 * a title and a nested list. Every other type gets a horizontal row whose side, bubble colour and
 * text colour depend only on whether the type is ME. Each message row holds both a text bubble and
 * a fixed-size picture, and convert hides whichever one the item's type does not use.
 */
package app.ui.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.ChatMsgBean;
import com.ralsatia.qz.bean.response.FaqBean;

/**
 * Chat rows, newest first: the user's own messages on the right, the other side's on the left,
 * and a FAQ card whose questions answer on tap. A message of type "image" shows its content as a
 * picture.
 */
public final class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set by ContentFragment.showMessages on each first load, before the new list is handed over,
     * so rows bound from that list already see it; convert uses it as the fallback avatar for the
     * other side and as the avatar of FAQ answers.
     */
    public String systemHeadImg;

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // One 10dp value serves as row padding, bubble padding, bubble corner radius and the
        // column's side padding, so changing it moves all four.
        int padding = GlideUtils.dpToPx(context, 10.0);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding, padding, padding);
        if (viewType == ChatMsgBean.FAQ) {
            row.setOrientation(LinearLayout.VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(context);
            title.setId(R.id.tvTitle);
            title.setText("常见问题");
            row.addView(title);
            RecyclerView faqList = new RecyclerView(context);
            faqList.setId(R.id.rv);
            faqList.setLayoutManager(new LinearLayoutManager(context));
            row.addView(faqList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(row);
        }
        // Any type that is neither FAQ nor ME, OTHER included, is laid out as the other side:
        // start gravity, white bubble, black text, avatar first.
        boolean mine = viewType == ChatMsgBean.ME;
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        int avatarSize = GlideUtils.dpToPx(context, 40.0);
        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.ivAvatar);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(mine ? Gravity.END : Gravity.START);
        column.setPadding(padding, 0, padding, 0);
        TextView time = new TextView(context);
        time.setId(R.id.tvTime);
        time.setTextSize(12f);
        time.setTextColor(Color.GRAY);
        column.addView(time);
        TextView content = new TextView(context);
        content.setId(R.id.tvContent);
        content.setPadding(padding, padding, padding, padding);
        content.setTextColor(mine ? Color.WHITE : Color.BLACK);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(padding);
        bubble.setColor(mine ? Color.parseColor("#e00d87") : Color.WHITE);
        content.setBackground(bubble);
        column.addView(content);
        int imageSize = GlideUtils.dpToPx(context, 150.0);
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_content_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
        // Width 0 with weight 1 gives the column all the width the 40dp avatar leaves, and the
        // column's gravity then pushes the bubble against the avatar.
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // Child order alone decides the avatar's side: own messages add the column first, so the
        // avatar ends up at the right edge.
        if (mine) {
            row.addView(column, columnParams);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(column, columnParams);
        }
        return createBaseViewHolder(row);
    }

    @Override
    public void convert(BaseViewHolder holder, final ChatMsgBean item) {
        if (holder.getItemViewType() == ChatMsgBean.FAQ) {
            RecyclerView faqList = holder.getView(R.id.rv);
            // A new FaqAdapter is built on every bind from item.faqList, so the click listener
            // always reads the questions of the item bound now.
            final FaqAdapter faqAdapter = new FaqAdapter(item.faqList);
            faqAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    FaqBean faqBean = faqAdapter.faqs.get(position);
                    ChatMsgBean answer = new ChatMsgBean();
                    answer.setIs_my("n");
                    answer.setType("text");
                    answer.setHead_img(systemHeadImg);
                    answer.setContent(faqBean.content);
                    // The answer has no id and no time label and exists only in this adapter's
                    // list, so a later setList drops it. Index 0 is the bottom row under
                    // ContentFragment's reversed layout manager, and scrolling there keeps the
                    // answer in view.
                    addData(0, answer);
                    getRecyclerView().scrollToPosition(0);
                }
            });
            faqList.setAdapter(faqAdapter);
            return;
        }
        String head = item.getHead_img();
        // Only OTHER rows fall back to systemHeadImg; own rows load head_img as it is, even when
        // it is empty.
        if ((head == null || head.length() == 0) && item.getItemType() == ChatMsgBean.OTHER) {
            head = this.systemHeadImg;
        }
        Glide.with(getContext()).load(head).placeholder(R.drawable.ph_avatar).circleCrop().into((ImageView) holder.getView(R.id.ivAvatar));
        String timeLabel = item.getTime_label();
        holder.setText(R.id.tvTime, timeLabel);
        holder.setGone(R.id.tvTime, timeLabel == null || timeLabel.length() == 0);
        // Only the exact type "image" shows a picture; any other type, null included, shows the
        // content as text.
        boolean isImage = "image".equals(item.getType());
        holder.setGone(R.id.tvContent, isImage);
        holder.setGone(R.id.iv_content_image, !isImage);
        if (isImage) {
            ImageView image = holder.getView(R.id.iv_content_image);
            // The outline provider and clipping are set on every bind because holders are reused
            // across items; the clip shape comes from ChatBubbleOutlineProvider for this item.
            image.setOutlineProvider(new ChatBubbleOutlineProvider(this, item));
            image.setClipToOutline(true);
            Glide.with(getContext()).load(item.getContent()).placeholder(R.drawable.ph_image).into(image);
        } else {
            holder.setText(R.id.tvContent, item.getContent());
        }
    }
}
