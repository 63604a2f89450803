/*
 * Returns a new MutableLiveData with no value on each call; MeViewModel passes the shared instance
 * to a lazy to create its user-info holder on first access.
 */
package com.ralsatia.qz.ui.me;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoLiveDataFactory extends Lambda implements Function0 {
    public static final UserInfoLiveDataFactory instance = new UserInfoLiveDataFactory();

    public UserInfoLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
