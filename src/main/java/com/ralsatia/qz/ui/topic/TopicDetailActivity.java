/*
 * Shows one topic, opened through Companion.start with an id and an optional TopicBean that are
 * packed into a bundle stored under the "other" extra. getBundle hands that bundle back, and two
 * lazies read the id and the bean from it. initView fills the header from the bean when there is
 * one. initData then takes one of two paths: with no bean it requests "movie/specialDetail" by id
 * through TopicInfoBinder, and with a bean it puts a FilterFragment built from the bean's filter
 * into frag_content. The request's Job is kept in a field.
 */
package com.ralsatia.qz.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.net.ApiClient;
import app.topic.FilterFragment;
import app.topic.TopicErrorIgnorer;
import app.topic.TopicInfoBinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.TopicBean;
import com.ralsatia.qz.databinding.ActivityTopicDetailBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the detail request started by initData; it stays null when a bean was passed, because
     * no request is made then.
     */
    public Job job;
    /**
     * A Kotlin lazy computes once and caches the result, null included, so getBean keeps returning
     * what was in the intent even after the detail request finishes.
     */
    public final Lazy beanLazy = LazyKt.lazy(new BeanLoader());
    public final Lazy idLazy = LazyKt.lazy(new IdLoader());

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Both values go into a nested bundle under "other", and getBundle reads that bundle back.
         * When no bean is given the "bean" key is absent, which later makes getBean null and sends
         * initData down the network path.
         */
        public final void start(Context context, String id, TopicBean bean) {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            if (bean != null) {
                bundle.putSerializable("bean", bean);
            }
            intent.putExtra("other", bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public Bundle getBundle() {
        // getBundleExtra returns null when the intent carries no "other" bundle, for example when
        // the activity was started without Companion.start.
        return getIntent().getBundleExtra("other");
    }

    private final class IdLoader extends Lambda implements Function0 {
        IdLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return TopicDetailActivity.this.getString("id");
        }
    }

    private final class BeanLoader extends Lambda implements Function0 {
        BeanLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The cast gives null when the bundle has no "bean" entry.
            return (TopicBean) TopicDetailActivity.this.getSerializable("bean");
        }
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // The status bar is transparent and the window does not fit system windows, so content
        // draws beneath the status bar; initView then offsets the title bars.
        ImmersionBar statusBarColor = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        return statusBarColor;
    }

    @Override
    public void initView() {
        // Both the base title bar and the toolbar get the status-bar offset, because the window
        // draws under the status bar.
        ImmersionBar.setTitleBar(this, getTitleBar());
        ImmersionBar.setTitleBar(this, getBinding().toolbar);
        TopicBean bean = getBean();
        // Without a bean the header views are not touched here.
        if (bean != null) {
            TextView textView = getBinding().tvName;
            textView.setText(bean.getName());
            TextView textView2 = getBinding().tvDes;
            textView2.setText(bean.getDescription());
            Glide.with(this).load(bean.getImg()).centerCrop().into(getBinding().ivCover);
        }
    }

    @Override
    public void initData() {
        // getBean is cached, so for a given activity instance the same branch runs each time
        // initData is called.
        if (getBean() == null) {
            // Any earlier job is passed to cancelJob before the field is overwritten. onDestroy
            // cancels whatever the field then holds.
            cancelJob(this.job);
            HashMap map = new HashMap<>();
            // The id is read once through the lazy; it is whatever start was given, null included.
            map.put("id", (String) this.idLazy.getValue());
            this.job = ApiClient.Companion.request(ApiClient.companion, "movie/specialDetail", TopicBean.class, map, new TopicInfoBinder(this), TopicErrorIgnorer.INSTANCE, false, false, null, false, 480);
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        TopicBean bean = getBean();
        String filter = bean != null ? bean.getFilter() : null;
        // The bean is non-null at this point because of the check above, but its filter may not
        // be; a null filter throws here, before any fragment is created.
        Intrinsics.checkNotNull(filter);
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", filter);
        fragment.setArguments(bundle);
        // replace removes any fragment already in frag_content, so repeated calls leave a single
        // FilterFragment.
        beginTransaction.replace(R.id.frag_content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJob(this.job);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    public final TopicBean getBean() {
        return (TopicBean) this.beanLazy.getValue();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }
}
