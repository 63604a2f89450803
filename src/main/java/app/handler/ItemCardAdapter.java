/*
 * Binds GroupTag items to list rows. The constructor's int is the row layout handed to
 * BaseQuickAdapter, and convert fills each row.
 */
package app.handler;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;

public final class ItemCardAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public ItemCardAdapter(int i) {
        super(i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        GroupTag groupTag = (GroupTag) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupTag, "item");
        // ico is applied as a background resource on iv, so it must be a drawable resource id.
        // title and sub go to the two text views.
        baseViewHolder.setBackgroundResource(R.id.iv, groupTag.ico);
        baseViewHolder.setText(R.id.tvTitle, groupTag.title);
        baseViewHolder.setText(R.id.tvSub, groupTag.sub);
    }
}
