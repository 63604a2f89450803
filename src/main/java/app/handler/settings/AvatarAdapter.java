package app.handler.settings;

import android.widget.ImageView;

import b.k.a.a.p1.c0;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.HeadImageBean;

import o.s.c.j;

/**
 * Avatar list in which at most one row is marked as selected.
 */
public final class AvatarAdapter extends b.a.a.a.a.a {

    public AvatarAdapter(int layoutResId) {
        super(layoutResId, null, 2, null);
    }

    /**
     * 选中头像的position
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HeadImageBean.HeadImagesBean i = (HeadImageBean.HeadImagesBean) item;
        j.e(helper, "helper");
        j.e(i, "item");
        int position = getItemPosition(i);
        c0.i1(getContext())
                .u(i.getImg())
                .Y()
                .Q((ImageView) helper.getView(R.id.iv_avatar));
        // The check mark shows only on the row equal to selectedPosition. The initial -1 hides it
        // on every row.
        helper.setGone(R.id.iv_select, selectedPosition != position);
    }

}
