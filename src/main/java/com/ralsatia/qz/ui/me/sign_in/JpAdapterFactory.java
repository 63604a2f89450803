/*
 * Builds a GoodsLogAdapter on the item_jp layout; SignInActivity's lazy delegate calls it once,
 * initView attaches it to the horizontal rv_jp list, and the sign-info handler fills it.
 */
package com.ralsatia.qz.ui.me.sign_in;

import app.handler.signin.GoodsLogAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JpAdapterFactory extends Lambda
        implements Function0
{
    public static final JpAdapterFactory INSTANCE = new JpAdapterFactory();

    public JpAdapterFactory()
    {
        super(0);
    }

    @Override
    public Object invoke()
    {
        GoodsLogAdapter adapter = new GoodsLogAdapter(com.ralsatia.daxiang.saohuo.R.layout.item_jp);
        return adapter;
    }
}
