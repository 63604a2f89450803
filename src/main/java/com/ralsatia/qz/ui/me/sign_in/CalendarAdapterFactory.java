/*
 * Creates a SignInCalendarAdapter bound to the item_calendar layout on demand; SignInActivity
 * gives the shared INSTANCE to a lazy delegate, which calls invoke once per activity.
 */
package com.ralsatia.qz.ui.me.sign_in;

import app.handler.signin.SignInCalendarAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarAdapterFactory extends Lambda implements Function0 {
    public static final CalendarAdapterFactory INSTANCE = new CalendarAdapterFactory();

    public CalendarAdapterFactory() {
        // The arity of zero matches invoke, which takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new SignInCalendarAdapter(com.ralsatia.daxiang.saohuo.R.layout.item_calendar);
    }
}
