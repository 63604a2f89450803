/*
 * Shows each string in the tv view of an item_multi_tag row. A null list starts the adapter empty,
 * and a given list is copied into a new mutable one.
 */
package app.handler

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R

class TagAdapter(tags: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_multi_tag, tags?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
    }
}
