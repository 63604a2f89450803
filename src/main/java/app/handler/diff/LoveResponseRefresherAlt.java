package app.handler.diff;

import com.ralsatia.qz.bean.response.LoveResponse;

import o.s.b.l_2;
import o.s.c.k_2;

/**
 * 请求返回后刷新列表
 */
public final class LoveResponseRefresherAlt extends k_2 implements l_2 {

    public final FavoriteYpFragment owner;

    public LoveResponseRefresherAlt(FavoriteYpFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object t) {
        // The response body is never read. Every invocation just calls owner.refresh().
        LoveResponse it = (LoveResponse) t;
        owner.refresh();
        return o.l_2.a;
    }

}
