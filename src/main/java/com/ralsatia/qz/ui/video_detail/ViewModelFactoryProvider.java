/*
 * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy in
 * VideoDetailActivity, which builds VideoViewModel with it.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        // Read from the activity only when the lazy first resolves the view model.
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
