/*
 * Creates MutableLiveData holders for MeViewModel's lazy fields: branch 0 makes an empty one, and
 * branch 1 makes one that starts with the text "获取验证码".
 */
package com.ralsatia.qz.ui.me;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageLiveDataFactory extends Lambda implements Function0 {
    public static final MessageLiveDataFactory emptyInstance = new MessageLiveDataFactory(0);
    public static final MessageLiveDataFactory messageInstance = new MessageLiveDataFactory(1);

    /**
     * Fixed per shared instance, 0 or 1, and picks the branch in invoke.
     */
    public final int which;

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData("获取验证码");
            default:
                throw null;
        }
    }

    public MessageLiveDataFactory(int n) {
        super(0);
        this.which = n;
    }
}
