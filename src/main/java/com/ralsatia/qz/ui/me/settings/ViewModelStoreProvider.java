/*
 * Returns the activity's ViewModelStore when invoked. Because ViewModelLazy calls it only on first
 * access, the store is read after the activity is attached.
 */
package com.ralsatia.qz.ui.me.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
