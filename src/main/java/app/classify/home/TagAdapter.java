/*
 * Binds TagBean entries to item_classify rows, writing each tag's name into tvText.
 */
package app.classify.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.TagBean;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends BaseQuickAdapter {
    public final TagListProvider this$0;

    public TagAdapter(TagListProvider tagListProvider, int i) {
        super(i);
        this.this$0 = tagListProvider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TagBean tagBean = (TagBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(tagBean, "item");
        // A row counts as selected when the fragment's selectedTags contains the bean, so matching
        // follows TagBean.equals, and any change appears only after the row is rebound.
        int i = R.id.tvText;
        baseViewHolder.setText(i, tagBean.getName());
        ((TextView) baseViewHolder.getView(i)).setSelected(this.this$0.this$0.selectedTags.contains(tagBean));
    }
}
