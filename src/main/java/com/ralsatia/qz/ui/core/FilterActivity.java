/*
 * Shows a list of videos for one filter string under a given title. start packs the filter and the
 * title into Intent extras, and two lazy FilterExtraProvider instances read them back on first
 * use. initView sets the title when one is present, and initData adds a FilteredVideoListFragment
 * built from the filter to frag_content. Keyboard calls are forwarded to KeyboardActions.
 */
package com.ralsatia.qz.ui.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.core.base.action.KeyboardActions;
import app.video.click.FilteredVideoListFragment;


import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityFilterBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class FilterActivity extends BaseActivity<ActivityFilterBinding> {

    public final Lazy title$delegate = LazyKt.lazy(new FilterExtraProvider(1, this));
    public final Lazy filter$delegate = LazyKt.lazy(new FilterExtraProvider(0, this));

    @Override
    public String statusColor() {
        return "#16161A";
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Throws if any argument is null. The extra keys "filter" and "title" must match the keys
     * FilterExtraProvider reads from the Intent.
     */
    public static final void start(Context context, String filter, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("filter", filter);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }

    @Override
    public void initData() {
        String filter = (String) this.filter$delegate.getValue();
        // Without a filter extra no fragment is added, and frag_content stays empty.
        if (filter != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(filter, "it");
            // A recreated activity keeps the list it saved.
            if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) beginTransaction.add(R.id.frag_content, FilteredVideoListFragment.newInstance(filter)).commit();
        }
    }

    @Override
    public void initView() {
        String title = (String) this.title$delegate.getValue();
        // A missing title keeps whatever title the activity already has.
        if (title != null) {
            setTitle(title);
        }
    }
}
