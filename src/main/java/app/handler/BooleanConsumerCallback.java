/*
 * Bridges an RxJava Consumer to a Kotlin one-argument function: each emitted value is cast to
 * Boolean, null-checked, then passed on unchanged.
 */
package app.handler;

public final class BooleanConsumerCallback<T> implements io.reactivex.rxjava3.functions.Consumer {
    public final kotlin.jvm.functions.Function1 callback;

    public BooleanConsumerCallback(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // A null emission throws here and never reaches the callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        callback.invoke(bool);
    }
}
