package app.handler;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;

/**
 * Binds each GroupTag: its icon as the iv background, and its title and subtitle as text. The
 * layout id comes from the constructor.
 */
public final class ItemCardAdapter extends b.a.a.a.a.a {
    public ItemCardAdapter(int i) {
        super(i, null, 2, null);
    }

    @Override // b.a.a.a.a.a
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        GroupTag groupTag = (GroupTag) obj;
        o.s.c.j.e(baseViewHolder, "holder");
        o.s.c.j.e(groupTag, "item");
        baseViewHolder.setBackgroundResource(R.id.iv, groupTag.icon);
        baseViewHolder.setText(R.id.tvTitle, groupTag.title);
        baseViewHolder.setText(R.id.tvSub, groupTag.subtitle);
    }
}
