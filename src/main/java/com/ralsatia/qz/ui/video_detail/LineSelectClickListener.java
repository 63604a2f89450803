/*
 * Lets the user switch the playback line. A debounced click lists the names of the activity's
 * relatedLinks in a bottom menu. Picking one publishes that link on the view model's link
 * LiveData, and LinkChangeObserver turns that into a player reload. Lines flagged VIP are refused
 * unless the loaded detail marks the user as VIP.
 */
package com.ralsatia.qz.ui.video_detail;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;

import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class LineSelectClickListener implements View.OnClickListener {
    private final Ref.LongRef clickTimer;
    private final VideoDetailActivity activity;

    public LineSelectClickListener(Ref.LongRef clickTimer, VideoDetailActivity activity) {
        this.clickTimer = clickTimer;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long elapsed = System.currentTimeMillis() - clickTimer.element;
        clickTimer.element = System.currentTimeMillis();
        if (elapsed < 1500) {
            return;
        }
        // An empty list, as before detail data has filled it, shows no menu.
        if (!activity.relatedLinks.isEmpty()) {
            Iterable<? extends LinkBean> links = activity.relatedLinks;
            // collectionSizeOrDefault returns the list's size for collections, so the array needs
            // no growth; 10 is only a fallback for other iterables.
            ArrayList<CharSequence> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
            for (LinkBean linkBean : links) {
                collection.add(linkBean.name);
            }
            BottomMenu menu = BottomMenu.show(collection);
            menu.setCancelButton("取消");
            menu.setBackgroundColor(0xFF0F0F12);
            TextInfo textInfo = new TextInfo();
            textInfo.setFontSize(14);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, shown over the near-black 0xFF0F0F12
            // background.
            textInfo.setFontColor(-1);
            menu.setMenuTextInfo(textInfo);
            menu.setMessage("选择线路");
            menu.setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                @Override
                public boolean onClick(BottomMenu bottomDialog, CharSequence text, int index) {
                    // The index is looked up in relatedLinks at click time. It matches the menu
                    // only while VideoDetailObserver has not replaced that list since the menu
                    // opened.
                    LinkBean linkBean = activity.relatedLinks.get(index);
                    //点击详情中切换线路
                    if (Intrinsics.areEqual(linkBean.is_vip, "y")) {
                        VideoDetailBean detail = activity.getViewModel().getInfo().getValue();
                        String isUserVip = detail != null ? detail.is_user_vip : null;
                        // A missing detail counts as non-VIP, so a VIP line is refused until
                        // detail data has loaded.
                        if (!Intrinsics.areEqual(isUserVip, "y")) {
                            PopTip.show("您还不是VIP，该功能只对VIP开放！");
                            return false;
                        }
                    }
                    activity.getViewModel().getLinkLiveData().setValue(linkBean);
                    return false;
                }
            });
        }
    }
}
