package app.original.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import b.k.a.a.p1.c0;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.DistributorBean;
import com.ralsatia.qz.databinding.ActivityOriginalDetailBinding;
import com.ralsatia.qz.ui.original.OriginalDetailActivity;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Fills the original-detail header (name, count text, time, cover) from a distributor and adds the
 * video list for its filter. A null distributor leaves the screen unchanged.
 */
public final class DistributorHandler extends k_2 implements l_2 {
    public final OriginalDetailActivity this$0;

    public DistributorHandler(OriginalDetailActivity originalDetailActivity) {
        super(1);
        this.this$0 = originalDetailActivity;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        invoke2((DistributorBean) obj);
        return o.l_2.a;
    }

    public final void invoke2(DistributorBean distributorBean) {
        if (distributorBean != null) {
            TextView textView = ((ActivityOriginalDetailBinding) this.this$0.getBinding()).tvName;
            j.d(textView, "binding.tvName");
            textView.setText(distributorBean.name);
            TextView textView2 = ((ActivityOriginalDetailBinding) this.this$0.getBinding()).tvDes;
            j.d(textView2, "binding.tvDes");
            textView2.setText(distributorBean.num_str);
            TextView textView3 = ((ActivityOriginalDetailBinding) this.this$0.getBinding()).tvTime;
            j.d(textView3, "binding.tvTime");
            textView3.setText(distributorBean.time_str);
            c0.j1(this.this$0).u(distributorBean.image).b0().Q(((ActivityOriginalDetailBinding) this.this$0.getBinding()).ivCover);
            FragmentTransaction transaction = this.this$0.getSupportFragmentManager().beginTransaction();
            String str = distributorBean.filter;
            // filter must be present. The list fragment receives it under the "filter" argument
            // key.
            j.c(str);
            j.e(str, "filter");
            Fragment originalVideoListFragment = new OriginalVideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("filter", str);
            originalVideoListFragment.setArguments(bundle);
            // This adds rather than replaces, so every call puts one more list fragment into
            // frag_content.
            transaction.add(R.id.frag_content, originalVideoListFragment).commit();
        }
    }
}
