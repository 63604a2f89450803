package com.ralsatia.qz.ui.me.sign_in;

import o.s.b.l_2;
import o.s.c.k_2;

/**
 * Error callback for the sign-info request; a single shared instance.
 */
public final class IgnoreErrorHandler extends k_2
        implements l_2
{
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler()
    {
        super(1);
    }

    // Request errors are ignored
    @Override
    public Object invoke(Object error)
    {
        return o.l_2.a;
    }
}
