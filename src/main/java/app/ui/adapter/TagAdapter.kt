/*
 * Shows tags with colours that cycle by position. A click plays feedback on the tapped view and
 * opens FilterActivity with a one-key JSON filter holding the tag id, plus the tag name as the
 * title.
 */
package app.ui.adapter

import app.util.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.TagBean
import com.ralsatia.qz.ui.core.FilterActivity

/**
 * 标签适配器
 */
class TagAdapter(val tags: MutableList<TagBean>?) : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_multi_tag,tags) {

    /**
     * Starts with no tags, so data can be supplied later.
     */
    constructor():this(null)

    init {
        setOnItemClickListener{ adapter, view, position ->
            GlideUtils.clickFeedback(view)
            val bean = adapter.getItem(position) as TagBean
            // The filter is a JSON object string. name!! throws if the tag has no name.
            FilterActivity.start(context,"""{"tag_id":"${bean.id}"}""",bean.name!!)
        }
    }

    override fun convert(holder: BaseViewHolder, bean: TagBean) {
        holder.setText(R.id.tv,bean.name)
        // Cycles three styles: positions 0, 3, 6 get tag1; 1, 4 get tag2; 2, 5 get tag3.
        when(holder.adapterPosition % 3){
            0->{
                holder.setTextColorRes(R.id.tv,R.color.tag1_color)
                holder.setBackgroundResource(R.id.tv, R.drawable.tag1_bg)

            }
            1->{
                holder.setTextColorRes(R.id.tv,R.color.tag2_color)
                holder.setBackgroundResource(R.id.tv, R.drawable.tag2_bg)
            }
            else->{
                holder.setTextColorRes(R.id.tv,R.color.tag3_color)
                holder.setBackgroundResource(R.id.tv, R.drawable.tag3_bg)

            }
        }

    }


}
