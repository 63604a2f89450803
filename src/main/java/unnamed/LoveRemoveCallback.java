package unnamed;

import app.core.client.ui.love.LoveListPage;

import com.ralsatia.qz.bean.response.LoveResponse;

import o.s.b.l_2;
import o.s.c.k_2;

public final class LoveRemoveCallback extends k_2 implements l_2 {
    public final int mode;
    public final Object target;

    public LoveRemoveCallback(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                LoveResponse response = (LoveResponse) value;
                ((LoveListPage.RemoveLoveListener) this.target).owner.refresh();
                return o.l_2.a;
            }
            case 1: {
                LoveResponse response = (LoveResponse) value;
                LoveListPage.RemoveLoveListener listener = (LoveListPage.RemoveLoveListener) this.target;
                listener.list.remove(listener.item);
                return o.l_2.a;
            }
            default: {
                throw null;
            }
        }
    }
}
