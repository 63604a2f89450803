/*
 * Shows one distributor's detail screen, with header fields from a DistributorBean above a video
 * list fragment filtered by that bean. Launcher.start puts an "id" extra and, when given, a "bean"
 * extra into the intent, and two lazies read them back on first access. When no bean was passed,
 * initData only starts a "movie/originalDetail" request for that id with DistributorHandler(this),
 * and adds no fragment. When a bean exists, initView fills the name, count text, time text and
 * cover, and initData puts OriginalVideoListFragment with the bean's filter into frag_content. The
 * pending request job is cancelled before a new request and in onDestroy.
 */
package com.ralsatia.qz.ui.original;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.net.ApiClient;
import app.original.detail.DistributorHandler;
import app.original.detail.IgnoreErrorHandler;
import app.original.detail.OriginalVideoListFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.DistributorBean;
import com.ralsatia.qz.databinding.ActivityOriginalDetailBinding;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import com.bumptech.glide.Glide;

/**
 * @Description: 分销商的详情页面，也就是资源列表
 */
public final class OriginalDetailActivity extends BaseActivity<ActivityOriginalDetailBinding> {

    /**
     * Static entry point, so callers use OriginalDetailActivity.launcher.start(...) and do not
     * build the intent themselves; the marker argument is ignored.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Resolved by IdGetter on the first getValue, then cached; it holds null when the intent has
     * no "id" extra.
     */
    public final Lazy idLazy;

    /**
     * Resolved by BeanGetter on the first getValue; it stays null for the whole screen when the
     * launcher was given no bean.
     */
    public final Lazy beanLazy;
    /**
     * Holds the detail request still in flight, if any; initData and onDestroy cancel it.
     */
    public Job job;

    public OriginalDetailActivity() {
        this.idLazy = LazyKt.lazy(new IdGetter());
        this.beanLazy = LazyKt.lazy(new BeanGetter());
    }

    public final DistributorBean getBean() {
        return (DistributorBean) this.beanLazy.getValue();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar with = ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent);
        return with;
    }

    @Override
    public void initData() {
        // No bean: the details are fetched by id. The old job is cancelled first so that only one
        // request is ever pending from this field, and requireNonNull throws NullPointerException
        // when the "id" extra is missing.
        if (getBean() == null) {
            cancelJob(this.job);
            HashMap map = new HashMap<>();
            String value = (String) this.idLazy.getValue();
            Objects.requireNonNull(value);
            map.put("id", value);
            // 480 is the bitmask of the parameters left at their default values
            this.job = ApiClient.Companion.request(ApiClient.companion, "movie/originalDetail", DistributorBean.class, map,
                    new DistributorHandler(this), IgnoreErrorHandler.INSTANCE, false, false, null, false, 480);
            return;
        }
        // Reached only when a bean exists, so the list fragment is built only from a bean's
        // filter.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        DistributorBean bean = getBean();
        String filter;
        if (bean != null) {
            filter = bean.filter;
        } else {
            filter = null;
        }
        // A bean whose filter is null throws NullPointerException here, before any fragment is
        // added.
        Objects.requireNonNull(filter);
        Fragment fragment = new OriginalVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in frag_content, so a second pass through
        // initData does not stack two lists.
        transaction.replace(R.id.frag_content, fragment).commit();
    }

    @Override
    public void initView() {
        // The status bar is transparent and not fitted (see createStatusBarConfig), so both the
        // title bar and the toolbar need status-bar padding.
        ImmersionBar.setTitleBar(this, new View[]{getTitleBar()});
        ImmersionBar.setTitleBar(this, new View[]{getBinding().toolbar});
        // With no bean, the header views keep their layout defaults.
        DistributorBean bean = getBean();
        if (bean != null) {
            getBinding().tvName.setText(bean.name);
            getBinding().tvDes.setText(bean.num_str);
            getBinding().tvTime.setText(bean.time_str);
            Glide.with(this).load(bean.image).centerCrop().into(getBinding().ivCover);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A request still pending when the screen is destroyed is cancelled.
        cancelJob(this.job);
    }

    @Override
    public void showKeyboard(View key) {
        KeyboardActions.showKeyboard(this, key);
    }

    @Override
    public void toggleSoftInput(View key) {
        KeyboardActions.toggleSoftInput(this, key);
    }

    @Override
    public void hideKeyboard(View key) {
        KeyboardActions.hideKeyboard(this, key);
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker marker) {

        }

        /**
         * The bean is optional; without it, the opened screen has to fetch its details by id.
         */
        public final void start(Context context, String id, DistributorBean bean) {
            Intent intent = new Intent(context, OriginalDetailActivity.class);
            intent.putExtra("id", id);
            if (bean != null) {
                intent.putExtra("bean", bean);
            }
            context.startActivity(intent);
        }
    }

    final class BeanGetter extends Lambda implements Function0 {

        public BeanGetter() {
            super(0);
        }

        @Override
        public final DistributorBean invoke() {
            // Returns null when the launcher left out the "bean" extra, and initData then takes
            // the request path.
            return (DistributorBean) OriginalDetailActivity.this.getParcelable("bean");
        }
    }

    final class IdGetter extends Lambda implements Function0 {

        public IdGetter() {
            super(0);
        }

        @Override
        public final String invoke() {
            Intent intent = OriginalDetailActivity.this.getIntent();
            // Returns null when no "id" extra was set.
            return intent.getStringExtra("id");
        }
    }
}
