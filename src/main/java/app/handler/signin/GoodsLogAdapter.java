package app.handler.signin;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.SignInfoBean;

import o.s.c.j;

public final class GoodsLogAdapter extends b.a.a.a.a.a {

    public GoodsLogAdapter(int layoutResId) {
        super(layoutResId, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SignInfoBean.GoodsLogBean i =
                (SignInfoBean.GoodsLogBean) item;
        j.e(helper, "helper");
        j.e(i, "item");
        // Shows count and unit joined with no separator, e.g. 3 and 天 give 3天.
        helper.setText(R.id.tv_num, i.num + i.unit);
        helper.setText(R.id.tv_name, i.name);
    }

}
