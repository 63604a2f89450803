/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so the view model is held in this
 * activity's store and lasts as long as that store.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelStoreProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
