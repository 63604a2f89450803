/*
 * Binds redeemed-goods log rows: tv_num gets num combined with unit, and tv_name gets the goods
 * name.
 */
package app.handler.signin;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.SignInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsLogAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public GoodsLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SignInfoBean.GoodsLogBean i =
                (SignInfoBean.GoodsLogBean) item;
        // The cast and null checks run before any view is touched, so an item of the wrong type
        // fails before the row is changed.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(i, "item");
        helper.setText(R.id.tv_num, i.num + i.unit);
        helper.setText(R.id.tv_name, i.name);
    }

}
