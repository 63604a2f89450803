package com.ralsatia.qz.ui.video_detail;

import android.view.View;

import b.k.a.a.p1.c0;
import b.o.a.b.d0;
import b.o.a.b.k_2;
import b.o.a.f.c;

import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;

import java.util.ArrayList;

import o.s.c.j;
import o.s.c.q_2;

/**
 * Throttled to one action per 1500 ms, like the other buttons.
 */
final class LineSelectClickListener implements View.OnClickListener {
    private final q_2 clickTimer;
    private final VideoDetailActivity activity;

    public LineSelectClickListener(q_2 clickTimer, VideoDetailActivity activity) {
        this.clickTimer = clickTimer;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long elapsed = System.currentTimeMillis() - clickTimer.e;
        clickTimer.e = System.currentTimeMillis();
        if (elapsed < 1500) {
            return;
        }
        // With no links, no menu is built.
        if (!activity.relatedLinks.isEmpty()) {
            Iterable<? extends LinkBean> links = activity.relatedLinks;
            // Names are added in the same order as relatedLinks, so the menu index selects the
            // matching LinkBean.
            ArrayList<CharSequence> collection = new ArrayList<>(c0.s(links, 10));
            for (LinkBean linkBean : links) {
                collection.add(linkBean.name);
            }
            k_2 menu = new k_2();
            menu.A = collection;
            menu.z = null;
            menu.u();
            menu.t();
            menu.m = "取消";
            menu.u();
            menu.i = 0xFF0F0F12;
            menu.u();
            c textInfo = new c();
            textInfo.a_4 = 14;
            textInfo.b_4 = -1;
            menu.n = textInfo;
            menu.u();
            menu.l = "选择线路";
            menu.u();
            menu.x = new b.o.a.d.j() {
                @Override
                public boolean a(Object bottomDialog, CharSequence text, int index) {
                    LinkBean linkBean = activity.relatedLinks.get(index);
                    //点击详情中切换线路
                    if (j.a(linkBean.is_vip, "y")) {
                        VideoDetailBean detail = (VideoDetailBean) activity.getViewModel().getInfo().d();
                        String isUserVip = detail != null ? detail.is_user_vip : null;
                        if (!j.a(isUserVip, "y")) {
                            d0.s("您还不是VIP，该功能只对VIP开放！");
                            return false;
                        }
                    }
                    // An accepted line is posted to the link live data, which LinkChangeObserver
                    // turns into playback.
                    activity.getViewModel().getLinkLiveData().j(linkBean);
                    return false;
                }
            };
        }
    }
}
