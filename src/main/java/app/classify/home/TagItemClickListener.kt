/*
 * Toggles a tapped tag in host.`this$0`.selectedTags, capped at three, then redraws the tag list
 * and filter title and sends the selected ids to the search tag fragment's filter with no category
 * id.
 */
package app.classify.home

import android.view.View
import com.kongzue.dialogx.dialogs.PopTip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsatia.qz.bean.response.TagBean

class TagItemClickListener(val fragment: TagAdapter, val host: TagListProvider) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as TagBean
        if (host.`this$0`.selectedTags.contains(item)) {
            host.`this$0`.selectedTags.remove(item)
        } else {
            when {
                // Below three a tap adds the tag; with three already chosen it only shows a
                // PopTip, so the selection never grows past three.
                host.`this$0`.selectedTags.size < 3 -> host.`this$0`.selectedTags.add(item)
                else -> PopTip.show("最多选择三个标签哦")
            }
        }
        fragment.notifyDataSetChanged()
        host.`this$0`.updateFilterTitle()
        // Ids are comma-joined, so ids 4 and 9 give "4,9", and an empty selection gives an empty
        // string.
        ClassifyFragment.`access$getSearchTagFragment`(host.`this$0`).updateFilter(null, host.`this$0`.selectedTags.map { it.id }.joinToString(","))
    }
}
