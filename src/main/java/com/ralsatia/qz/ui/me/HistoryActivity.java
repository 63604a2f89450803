package com.ralsatia.qz.ui.me;

import android.view.View;

import app.core.base.action.KeyboardActions;
import app.handler.ClearAdapterHandler;
import app.handler.VideoHistoryFragment;
import b.k.a.a.p1.c0;
import b.o.a.b.v;
import b.o.a.d.b_2;
import b.o.a.d.h;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import o.n.e;

/**
 * Shows the viewing history in a VideoHistoryFragment. The right button offers to clear all of it.
 */
public final class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    public final Lazy fragment = c0.n0(HistoryFragmentFactory.INSTANCE);

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (VideoHistoryFragment) fragment.getValue()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        v it = new v("清除历史", "即将清除全部观看记录\n是否确认清除", "确定", "取消");
        it.r();
        // The confirm handler reads the fragment's adapter data when it is clicked, not when the
        // dialog is built.
        it.r = new h() {
            @Override
            public boolean b(b_2 dialog, View view) {
                VideoHistoryFragment fragment = (VideoHistoryFragment) HistoryActivity.this.fragment.getValue();
                Collection it = fragment.getAdapter().getData();
                // With no entries, no delete request is sent.
                if ((it == null || it.isEmpty()) != false) {
                    return false;
                }
                Iterable data = fragment.getAdapter().getData();
                // Holds one id per entry, in adapter order. The cast below throws
                // ClassCastException if the adapter holds anything but VideoBean.
                ArrayList<Object> idList = new ArrayList<>(c0.s(data, 10));
                for (VideoBean bean : (Iterable<VideoBean>) data) {
                    idList.add(bean.id);
                }
                // comma-separated ids of every entry in the list
                String ids = e.i(idList, ",", null, null, 0, null, null, 62);
                // Every listed id goes into this one request, with no paging or batching.
                fragment.deleteHistory(ids, new ClearAdapterHandler(fragment));
                return false;
            }
        };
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
}
