/*
 * Tells DiffUtil how to compare VideoBean items: identity is the id alone, while content also
 * includes the isSelect flag, so toggling selection rebinds the row in place instead of treating
 * it as a new item.
 */
package app.handler.diff;

import com.ralsatia.qz.bean.response.VideoBean;

import androidx.recyclerview.widget.DiffUtil;

public final class VideoDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        VideoBean oi = (VideoBean) oldItem;
        VideoBean ni = (VideoBean) newItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oi, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ni, "newItem");
        // Equal ids with different isSelect values report a content change, which leads to a
        // rebind rather than a move or insert.
        boolean sameId = oi.id.equals(ni.id);
        return sameId && oi.isSelect == ni.isSelect;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        VideoBean oi = (VideoBean) oldItem;
        VideoBean ni = (VideoBean) newItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oi, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ni, "newItem");
        return oi.id.equals(ni.id);
    }

}
