/*
 * Supplies a new MutableLiveData with no initial value to hold the chosen video link, so observers
 * see null until a link is posted.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建一个视频链接 LiveData 供应者
 */
public final class LinkLiveDataSupplier extends Lambda implements Function0 {
    /**
     * Shared instance handed to LazyKt.lazy as the link container's initializer.
     */
    public static final LinkLiveDataSupplier INSTANCE = new LinkLiveDataSupplier();

    public LinkLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
