/*
 * Avatar list adapter. Each row loads its image URL with Glide as a circle and shows the check
 * mark only when the row's position equals selectedPosition, which the click listener sets before
 * refreshing.
 */
package app.handler.settings;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.HeadImageBean;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public AvatarAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 选中头像的position
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HeadImageBean.HeadImagesBean i = (HeadImageBean.HeadImagesBean) item;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(i, "item");
        // The position is looked up from the item on each bind, so it follows the item's current
        // place in the data list.
        int position = getItemPosition(i);
        Glide.with(getContext())
                .load(i.getImg())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // setGone hides the mark whenever the two positions differ.
        helper.setGone(R.id.iv_select, selectedPosition != position);
    }

}
