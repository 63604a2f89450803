/*
 * Hosts two pages in a ViewPager: a YpFilterFragment at index 0 and a YpResultFragment at index 1.
 * Both get the same arguments, carrying the "bean" parcelable from the starting intent. showResult
 * passes a request to the result page and switches to it. Back on the result page returns to the
 * filter page instead of leaving.
 */
package com.ralsatia.qz.ui.appointment.cate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.adapter.TabPagerAdapter;
import app.ui.yp.YpFilterFragment;
import app.ui.yp.YpResultFragment;

import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.request.YpRequest;
import com.ralsatia.qz.bean.response.YpFilterBean;
import com.ralsatia.qz.databinding.ActivityYpCateBinding;

import java.util.ArrayList;

/**
 * Categories screen: the filter page (city, category) and the result page.
 */
public final class YpCateActivity extends BaseActivity<ActivityYpCateBinding> {
    /**
     * Kept so showResult can reach the result page. It is null until initView runs, so showResult
     * must come after it.
     */
    public YpResultFragment resultFragment;

    public static void start(Context context, YpFilterBean bean) {
        Intent intent = new Intent(context, YpCateActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Bundle args = new Bundle();
        // The same Bundle instance is given to both fragments.
        args.putParcelable("bean", getParcelable("bean"));
        YpFilterFragment filterFragment = new YpFilterFragment();
        filterFragment.setArguments(args);
        resultFragment = new YpResultFragment();
        resultFragment.setArguments(args);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(filterFragment);
        fragments.add(resultFragment);
        // Page indexes follow list order: 0 is the filter page and 1 the result page, which
        // showResult and onBackPressed rely on.
        getBinding().vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void initData() {
    }

    public void showResult(YpRequest request) {
        // The result page is handed the request before it becomes visible.
        resultFragment.show(request);
        getBinding().vp.setCurrentItem(1);
    }

    @Override
    public void onBackPressed() {
        // From the result page, back returns to the filter page; the activity closes only when
        // back is pressed on the filter page.
        if (getBinding().vp.getCurrentItem() == 1) {
            getBinding().vp.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }
}
