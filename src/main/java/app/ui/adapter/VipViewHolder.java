/*
 * Caches the five child views of an item_vip page once, when the holder is created, so binding
 * does not search the view tree again.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.SmartTextView;

import kotlin.jvm.internal.Intrinsics;

public final class VipViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are public and writable; VipGroupBannerAdapter reads them and throws if any of
     * them has become null.
     */
    public SmartTextView tips;
    public TextView name;
    public TextView description;
    public TextView price;
    public LinearLayout root;

    public VipViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup fails straight away if the layout lacks the id, and each cast fails if the
        // view has another type; tvTips in particular must be a SmartTextView.
        View findViewById = view.findViewById(R.id.tvTips);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvTips)");
        this.tips = (SmartTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvName)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvDes);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvDes)");
        this.description = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvPrice)");
        this.price = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.llRoot);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.llRoot)");
        this.root = (LinearLayout) findViewById5;
    }
}
