/*
 * Kotlin lazy initializer that returns Thread's default uncaught-exception handler at the moment
 * the lazy is first read.
 */
package app.util.links;

import kotlin.jvm.internal.Lambda;

public final class DefaultHandlerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultHandlerProvider INSTANCE = new DefaultHandlerProvider();

    public DefaultHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        return Thread.getDefaultUncaughtExceptionHandler();
    }

}
