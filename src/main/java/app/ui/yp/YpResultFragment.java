/*
 * Hosts the yp result list inside this fragment's own root view and passes new filters on to it.
 * The root gets the frag_content id so the child list can be added into it. resultList creates the
 * list lazily, so show can reach it even before initView has run. show passes a request to the
 * list's YpRequest and refreshes it.
 */
package app.ui.yp;

import androidx.fragment.app.Fragment;

import com.ralsatia.daxiang.saohuo.R;

import app.ui.adapter.TabPagerAdapter;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.bean.MenuBean;
import com.ralsatia.qz.bean.response.YpFilterBean;
import com.ralsatia.qz.databinding.FragmentYpResultBinding;
import com.ralsatia.qz.bean.request.YpRequest;
import com.ralsatia.qz.ui.appointment.cate.YpCateActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class YpResultFragment extends BaseFragment<YpCateActivity, FragmentYpResultBinding> {
    public final Lazy bean = LazyKt.lazy((Function0) () -> (YpFilterBean) getParcelable("bean"));
    // Names of the sort orders offered by the filter bean
    public final Lazy orderNames = LazyKt.lazy((Function0) () -> {
        // Presized with collectionSizeOrDefault, which gives the collection's size, or 10 when
        // order is not a Collection. Both bean and its order must be non-null.
        Iterable<MenuBean> order = ((YpFilterBean) this.bean.getValue()).order;
        Intrinsics.checkNotNullExpressionValue(order, "bean.order");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(order, 10));
        for (MenuBean menuBean : order) {
            list.add(menuBean.name);
        }
        return list;
    });
    public TabPagerAdapter pagerAdapter;

    public ArrayList<Fragment> fragments;

    public void initView() {
        getBinding().getRoot().setId(R.id.frag_content);
        // The existence check keeps a second list from being added when the child fragment manager
        // already holds one in frag_content.
        if (getChildFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_content, resultList()).commit();
        }
    }

    /**
     * Holds exactly one YpListFragment at index 0; repeated calls return the same instance.
     */
    public YpListFragment resultList() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new YpListFragment());
        }
        return (YpListFragment) fragments.get(0);
    }

    public void show(YpRequest request) {
        YpListFragment list = resultList();
        list.request.clone(request);
        list.refresh();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }
}
