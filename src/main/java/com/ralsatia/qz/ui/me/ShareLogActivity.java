/*
 * Lists the user's share records. The constructor sets up a lazy ShareLogAdapter, and initView
 * attaches it with a vertical LinearLayoutManager to the rv_content RecyclerView. onCreate sends a
 * user/share request whose results go to ShareLogHandler, which is given this activity, and
 * getAdapter exposes the same adapter instance. Views are looked up by id once and then cached in
 * a map.
 */
package com.ralsatia.qz.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.action.KeyboardActions;
import app.net.ApiClient;
import app.handler.ErrorIgnoreHandler;
import app.handler.ShareLogAdapter;
import app.handler.ShareLogHandler;

import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.R;
import com.ralsatia.qz.bean.response.ShareLogBean;
import com.ralsatia.qz.databinding.ActShareLogBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlin.LazyKt;

public final class ShareLogActivity extends BaseActivity<ActShareLogBinding> {

    /**
     * Created on the first getCachedView call; it maps a view id to the view found for it.
     */
    public HashMap viewCache;
    private final Lazy adapter;
    public Job job;

    @Override
    public void initView() {
        // The cast is unchecked, so rv_content must name a RecyclerView in this layout.
        RecyclerView view = (RecyclerView) getCachedView(R.id.rv_content);
        view.setAdapter((ShareLogAdapter) adapter.getValue());
        view.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class starts the request only here, and onDestroy cancels it, so a screen left for a
        // while still gets the records.
        job = ApiClient.Companion.request(ApiClient.companion, "user/share", ShareLogBean.class, null, new ShareLogHandler(this), ErrorIgnoreHandler.INSTANCE, false, false, null, false, 484);
    }

    public ShareLogActivity() {
        // The adapter is built on the first getValue, from initView or getAdapter, whichever runs
        // first.
        adapter = LazyKt.lazy(new AdapterFactory(this));
    }

    public ShareLogAdapter getAdapter() {
        return (ShareLogAdapter) adapter.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJob(job);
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

    /**
     * Checks the map first and falls back to findViewById, storing what it finds; for example, two
     * calls with rv_content search the view tree only once.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A null from findViewById is stored as well, but get then returns null for it, so the
        // search is repeated on the next call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Builds the adapter from this activity and the item_share_log row layout; through the lazy it
     * runs at most once.
     */
    static final class AdapterFactory extends Lambda implements Function0 {
        private final ShareLogActivity activity;

        @Override
        public final Object invoke() {
            return new ShareLogAdapter(activity, com.ralsatia.daxiang.saohuo.R.layout.item_share_log);
        }

        AdapterFactory(ShareLogActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
