/*
 * Adapter that shows each FAQ title in the item_faq layout as an underlined line, numbered from 1.
 */
package app.ui.content;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.FaqBean;

import java.util.List;

public final class FaqAdapter extends BaseQuickAdapter {
    public final List<FaqBean> faqs;

    public FaqAdapter(List<FaqBean> list) {
        super(R.layout.item_faq, list);
        this.faqs = list;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        FaqBean faqBean = (FaqBean) obj;
        // The number is the item's current position plus one, so the third item reads "3、"
        // followed by its title. The whole string is parsed as HTML, so markup in the title is
        // rendered as well.
        baseViewHolder.setText(R.id.tv, Html.fromHtml("<u>" + (getItemPosition(faqBean) + 1) + "、" + faqBean.title + "</u>"));
    }
}
