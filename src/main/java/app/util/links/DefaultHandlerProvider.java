package app.util.links;

import o.s.c.k_2;

/**
 * Supplies whatever thread default uncaught-exception handler is installed when invoke runs.
 */
public final class DefaultHandlerProvider extends k_2 implements o.s.b.a {
    public static final DefaultHandlerProvider INSTANCE = new DefaultHandlerProvider();

    public DefaultHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        return Thread.getDefaultUncaughtExceptionHandler();
    }

}
