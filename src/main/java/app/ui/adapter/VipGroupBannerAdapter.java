/*
 * Binds VIP group entries to banner pages. onCreateHolder inflates one item_vip view per page,
 * wrapped in a VipViewHolder. onBindView styles that view by the group's level and fills its name,
 * description, price and tip label. The list is handed to BannerAdapter, which holds the data; the
 * context argument is only checked for null and is not kept.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.VipGroupBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.data.cache.VipLevelUtil;

import kotlin.jvm.internal.Intrinsics;

import app.gen.outline.util.Outlines;

public final class VipGroupBannerAdapter extends BannerAdapter {
    public VipGroupBannerAdapter(Context context, List<? extends VipGroupBean> list) {
        super(list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        VipViewHolder vipViewHolder = (VipViewHolder) obj;
        VipGroupBean vipGroupBean = (VipGroupBean) obj2;
        Intrinsics.checkNotNullParameter(vipViewHolder, "holder");
        Intrinsics.checkNotNullParameter(vipGroupBean, "data");
        LinearLayout linearLayout = vipViewHolder.root;
        if (linearLayout != null) {
            VipLevelUtil vipLevelUtil = VipLevelUtil.instance;
            String str = vipGroupBean.level;
            Intrinsics.checkNotNullExpressionValue(str, "data.level");
            Intrinsics.checkNotNullParameter(str, "level");
            // group_style_bg_yk is the default and stays for levels 0, 1 and 2 and for any value
            // not listed below.
            int background = R.drawable.group_style_bg_yk;
            // The switch matches on hashCode first, then confirms with equals. For a one-character
            // string the hash is its character code, so level 4 hashes to 52 and picks
            // group_style_bg_nk. A longer string such as 40 hashes to 52 × 31 + 48 = 1660, matches
            // no case and keeps the default.
            switch (str.hashCode()) {
                case 48:
                    // The equals results in cases 48 to 50 are discarded, so these cases leave the
                    // default in place.
                    str.equals("0");
                    break;
                case 49:
                    str.equals("1");
                    break;
                case 50:
                    str.equals("2");
                    break;
                case 51:
                    if (str.equals("3")) {
                        background = R.drawable.group_style_bg_jk;
                        break;
                    }
                    break;
                case 52:
                    if (str.equals("4")) {
                        background = R.drawable.group_style_bg_nk;
                        break;
                    }
                    break;
                case 53:
                    if (str.equals("5")) {
                        background = R.drawable.group_style_bg_svip;
                        break;
                    }
                    break;
                case 54:
                    if (str.equals("6")) {
                        background = R.drawable.group_style_bg_zz;
                        break;
                    }
                    break;
            }
            linearLayout.setBackgroundResource(background);
            TextView textView = vipViewHolder.name;
            // Each view is checked for null in turn before use. A null one ends binding with an
            // UninitializedPropertyAccessException, leaving the views set before it already
            // updated.
            if (textView != null) {
                textView.setText(vipGroupBean.name);
                TextView textView2 = vipViewHolder.description;
                if (textView2 != null) {
                    textView2.setText(vipGroupBean.description);
                    TextView textView3 = vipViewHolder.price;
                    if (textView3 != null) {
                        // The price is prefixed with ¥, so a price of 30 shows as ¥30.
                        textView3.setText(Outlines.builderOf("¥").append(vipGroupBean.price).toString());
                        TextView textView4 = vipViewHolder.tips;
                        if (textView4 != null) {
                            textView4.setText(vipGroupBean.label);
                            TextView textView5 = vipViewHolder.tips;
                            if (textView5 != null) {
                                String str2 = vipGroupBean.label;
                                // GONE rather than INVISIBLE removes the tip from layout, so an
                                // empty or missing label takes no space.
                                textView5.setVisibility((str2 == null || str2.length() == 0) ? View.GONE : View.VISIBLE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvTip");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvTip");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDes");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvName");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("llRoot");
            throw null;
        }
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so the banner's own view group can attach the returned page; the
        // parent is still passed so the item's layout parameters are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare….item_vip, parent, false)");
        return new VipViewHolder(inflate);
    }
}
