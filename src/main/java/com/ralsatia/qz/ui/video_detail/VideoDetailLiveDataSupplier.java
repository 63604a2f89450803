/*
 * Supplies a new MutableLiveData with no initial value for the video detail, so the detail reads
 * null until a load succeeds.
 */
package com.ralsatia.qz.ui.video_detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新建一个 VideoDetailBean 类型的 LiveData 供应者
 */
public final class VideoDetailLiveDataSupplier extends Lambda implements Function0 {
    /**
     * Shared instance passed to LazyKt.lazy, so the container is created on first access.
     */
    public static final VideoDetailLiveDataSupplier INSTANCE = new VideoDetailLiveDataSupplier();

    public VideoDetailLiveDataSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
