/*
 * Home screen of the yp section: initData adds a YpListFragment as the child content and requests
 * yp/home. The result is kept in homeBean and drawn by showHeader as a banner of ads. The title
 * bar's right button opens YpCateActivity with the result's pc_filter, or with null before the
 * result arrives.
 */
package app.ui.page.appointment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.net.ApiClient;
import app.util.GlideUtils;
import app.util.links.LinkRouter;
import app.ui.adapter.BannerImageAdapter;

import com.youth.banner.Banner;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener;
import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.response.YpHomeBean;
import com.ralsatia.qz.databinding.FragmentAppointmentBinding;
import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.appointment.cate.YpCateActivity;

import app.ui.yp.YpListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class AppointmentFragment extends BaseFragment<MainActivity, FragmentAppointmentBinding> {
    public YpHomeBean homeBean;
    public Job job;

    @Override
    public void initData() {
        super.initData();
        // The child manager restores fragments after recreation, so the list is added only while
        // the container is still empty, which avoids a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_content, new YpListFragment()).commit();
        }
        loadHome();
    }

    @Override
    public void initView() {
        getBinding().barTitle.setRightTitle("分类");
        getBinding().barTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                YpCateActivity.start(requireContext(), homeBean != null ? homeBean.pc_filter : null);
            }
        });
    }

    public void loadHome() {
        // The previous request's job goes to cancelJob before a new request is started and stored.
        cancelJob(job);
        Function1<YpHomeBean, Unit> success = bean -> {
            homeBean = bean;
            showHeader();
            return Unit.INSTANCE;
        };
        job = ApiClient.Companion.request(ApiClient.companion, "yp/home", YpHomeBean.class, null, success, null, false, false, null, false, 500);
    }

    public void showHeader() {
        // No binding, no result or no ads leaves the header as it is.
        if (getBinding() == null || homeBean == null || homeBean.ads == null || homeBean.ads.isEmpty()) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (AdBean ad : homeBean.ads) {
            images.add(ad.getContent());
        }
        LinearLayout header = getBinding().header.getRoot();
        // Old children are removed so that repeated calls do not stack banners.
        header.removeAllViews();
        Banner banner = new Banner(requireContext());
        header.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GlideUtils.dpToPx(requireContext(), 120.0)));
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new BannerImageAdapter(requireContext(), images, 0f, 0.0));
        // The images were built in ads order, so the banner position indexes the same ad whose
        // link is opened.
        banner.setOnBannerListener((data, position) -> LinkRouter.openUrl(requireContext(), homeBean.ads.get(position).getLink()));
    }
}
