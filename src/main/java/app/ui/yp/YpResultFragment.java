package app.ui.yp;

import androidx.fragment.app.Fragment;

import app.ui.adapter.TabPagerAdapter;
import b.k.a.a.p1.c0;

import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.bean.MenuBean;
import com.ralsatia.qz.bean.response.YpFilterBean;
import com.ralsatia.qz.databinding.FragmentYpResultBinding;
import com.ralsatia.qz.ui.appointment.cate.YpCateActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class YpResultFragment extends BaseFragment<YpCateActivity, FragmentYpResultBinding> {
    /**
     * Read from the "bean" argument. orderNames depends on it, so the argument must be present and
     * carry an order list.
     */
    public final Lazy bean = c0.n0((Function0) () -> (YpFilterBean) getParcelable("bean"));
    // Names of the sort orders offered by the filter bean
    public final Lazy orderNames = c0.n0((Function0) () -> {
        Iterable<MenuBean> order = ((YpFilterBean) this.bean.getValue()).order;
        // Throws NullPointerException if the bean has no order list.
        Intrinsics.checkNotNullExpressionValue(order, "bean.order");
        ArrayList list = new ArrayList(c0.s(order, 10));
        for (MenuBean menuBean : order) {
            // One name per order entry, kept in the same order.
            list.add(menuBean.name);
        }
        return list;
    });
    public TabPagerAdapter pagerAdapter;

    public ArrayList<Fragment> fragments;

    public void initView() {
    }

    public void onDestroyView() {
        super.onDestroyView();
    }
}
