package com.ralsatia.qz.ui.video_detail;

import androidx.activity.ComponentActivity;

import m.q.x;

import o.s.b.a;
import o.s.c.k_2;

/**
 * Supplies the activity's default view model factory when the holder in VideoDetailActivity
 * invokes it.
 */
final class ViewModelFactoryProvider extends k_2 implements a {
    private final ComponentActivity activity;

    ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        x defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
