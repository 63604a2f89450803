package app.handler.diff;

import com.ralsatia.qz.bean.response.VideoBean;

import m.v.a.j;

public final class VideoDiffCallback extends j.d {

    /**
     * True only when both id and isSelect match, so toggling selection alone counts as a change.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        VideoBean oi = (VideoBean) oldItem;
        VideoBean ni = (VideoBean) newItem;
        o.s.c.j.e(oi, "oldItem");
        o.s.c.j.e(ni, "newItem");
        boolean sameId = oi.id.equals(ni.id);
        return sameId && oi.isSelect == ni.isSelect;
    }

    /**
     * Matches on id alone, ignoring the selection flag.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        VideoBean oi = (VideoBean) oldItem;
        VideoBean ni = (VideoBean) newItem;
        o.s.c.j.e(oi, "oldItem");
        o.s.c.j.e(ni, "newItem");
        return oi.id.equals(ni.id);
    }

}
