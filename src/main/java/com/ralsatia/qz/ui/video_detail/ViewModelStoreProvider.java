package com.ralsatia.qz.ui.video_detail;

import androidx.activity.ComponentActivity;

import m.q.b0;

import o.s.b.a;
import o.s.c.k_2;

/**
 * Supplies the activity's view model store, so the view model is kept across configuration
 * changes.
 */
final class ViewModelStoreProvider extends k_2 implements a {
    private final ComponentActivity activity;

    ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        b0 viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
