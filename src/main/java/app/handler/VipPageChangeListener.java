/*
 * Keeps VipActivity in step with the group banner. When a page is selected, the list for that
 * page's group level is shown and the index is recorded; scroll events are ignored.
 */
package app.handler;

import com.ralsatia.qz.bean.response.VipGroupBean;
import com.ralsatia.qz.ui.me.VipActivity;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public final class VipPageChangeListener implements OnPageChangeListener {

    public final VipActivity activity;
    public final List groups;

    public VipPageChangeListener(VipActivity vipActivity, List list) {
        this.activity = vipActivity;
        this.groups = list;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int i, float f2, int i2) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int i) {
        VipActivity vipActivity = this.activity;
        // groups must be the list the banner adapter shows, or an index past its end throws
        // IndexOutOfBoundsException. For example, selecting page 2 of three groups loads the level
        // of element 2.
        String str = ((VipGroupBean) this.groups.get(i)).level;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "list[position].level");
        // A null level throws at the check above, before the list is updated or the index
        // recorded.
        vipActivity.updateListForType(str);
        this.activity.selectedIndex = i;
    }
}
