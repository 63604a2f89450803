/*
 * Success callback for a distributor lookup in OriginalDetailActivity. For a non-null result it
 * fills the name, description and time texts and loads the cover with Glide. It then swaps an
 * OriginalVideoListFragment into frag_content with the distributor's filter as its argument. A
 * null result changes nothing.
 */
package app.original.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.DistributorBean;
import com.ralsatia.qz.ui.original.OriginalDetailActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DistributorHandler extends Lambda implements Function1 {
    public final OriginalDetailActivity this$0;

    public DistributorHandler(OriginalDetailActivity originalDetailActivity) {
        super(1);
        this.this$0 = originalDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke2((DistributorBean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(DistributorBean distributorBean) {
        if (distributorBean != null) {
            TextView textView = this.this$0.getBinding().tvName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
            textView.setText(distributorBean.name);
            TextView textView2 = this.this$0.getBinding().tvDes;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDes");
            textView2.setText(distributorBean.num_str);
            TextView textView3 = this.this$0.getBinding().tvTime;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvTime");
            textView3.setText(distributorBean.time_str);
            // Glide is bound to the activity, so the load follows the activity's lifecycle.
            Glide.with(this.this$0).load(distributorBean.image).centerCrop().into(this.this$0.getBinding().ivCover);
            FragmentTransaction transaction = this.this$0.getSupportFragmentManager().beginTransaction();
            String str = distributorBean.filter;
            // A null filter throws here, after the texts and image are already set but before any
            // fragment is created.
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNullParameter(str, "filter");
            Fragment originalVideoListFragment = new OriginalVideoListFragment();
            Bundle bundle = new Bundle();
            // The filter travels in the arguments Bundle, which the framework keeps when it
            // recreates the fragment.
            bundle.putString("filter", str);
            originalVideoListFragment.setArguments(bundle);
            // replace removes whatever fragment was in frag_content, so a repeated callback still
            // leaves one list fragment.
            transaction.replace(R.id.frag_content, originalVideoListFragment).commit();
        }
    }
}
