/*
 * A do-nothing failure callback: SignInActivity passes INSTANCE as the error handler of its
 * sign-info request, so a failed load changes no views.
 */
package com.ralsatia.qz.ui.me.sign_in;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreErrorHandler extends Lambda
        implements Function1
{
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler()
    {
        // The arity of one matches the single error argument that invoke receives.
        super(1);
    }

    // Request errors are ignored
    @Override
    public Object invoke(Object error)
    {
        return Unit.INSTANCE;
    }
}
