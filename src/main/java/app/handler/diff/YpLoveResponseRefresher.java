/*
 * Kotlin one-argument callback that refreshes the FavoriteYpFragment it holds once a love request
 * returns. A non-null argument that is not a LoveResponse fails the cast with ClassCastException
 * before the refresh.
 */
package app.handler.diff;

import com.ralsatia.qz.bean.response.LoveResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 请求返回后刷新列表
 */
public final class YpLoveResponseRefresher extends Lambda implements Function1 {

    public final FavoriteYpFragment owner;

    public YpLoveResponseRefresher(FavoriteYpFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object t) {
        // The response body is never read. Every invocation just calls owner.refresh().
        LoveResponse it = (LoveResponse) t;
        owner.refresh();
        return kotlin.Unit.INSTANCE;
    }

}
