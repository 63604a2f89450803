/*
 * Binds point-shop goods. Each row shows the name and the point price. The can_redeem flag,
 * checked through YesNoChecks.isYes, sets the selected state of the price text and its icon,
 * whether the exchange button is enabled, and the button's label.
 */
package app.handler.signin;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.data.cache.YesNoChecks;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.SignInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class PointGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public PointGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SignInfoBean.PointGoodsBean i =
                (SignInfoBean.PointGoodsBean) item;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(i, "item");
        helper.setText(R.id.tv_name, i.name);
        // The price goes straight into tv_jf, the same view whose selected state is set just
        // below.
        helper.setText(R.id.tv_jf, i.price);
        TextView jmb = (TextView) helper.getView(R.id.tv_jf);
        // isYes is called with the same argument for every view, so the price, icon, button state
        // and label all agree for a given item.
        boolean classify = YesNoChecks.isYes(i.can_redeem);
        jmb.setSelected(classify);
        boolean defaultType = YesNoChecks.isYes(i.can_redeem);
        ((ImageView) helper.getView(R.id.iv_jf))
                .setSelected(defaultType);
        boolean willAcceptMovie = YesNoChecks.isYes(i.can_redeem);
        ((AppCompatButton) helper.getView(R.id.tv_exchange))
                .setEnabled(willAcceptMovie);
        // Redeemable items read "兑换" (exchange) with the button enabled, and all others read
        // "积分不足" (not enough points) with it disabled.
        String text = YesNoChecks.isYes(i.can_redeem) ? "兑换" : "积分不足";
        helper.setText(R.id.tv_exchange, text);
    }

}
