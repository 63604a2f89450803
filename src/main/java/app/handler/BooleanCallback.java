/*
 * Each value the RxJava source emits is cast to Boolean and checked non-null, then handed to the
 * stored Kotlin function, whose return value is discarded.
 */
package app.handler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将布尔结果转交给回调函数
 */
public final class BooleanCallback<T> implements io.reactivex.rxjava3.functions.Consumer {

    public final Function1 action;

    public BooleanCallback(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Boolean it = (Boolean) t;
        Function1 action = this.action;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        action.invoke(it);
    }
}
