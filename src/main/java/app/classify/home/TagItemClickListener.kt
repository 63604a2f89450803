package app.classify.home

import android.view.View
import b.o.a.b.d0
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsatia.qz.bean.response.TagBean

class TagItemClickListener(val fragment: TagAdapter, val host: TagOwner) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as TagBean
        // contains and remove rely on TagBean equality.
        if (host.classifyFragment.selectedTags.contains(item)) {
            host.classifyFragment.selectedTags.remove(item)
        } else {
            // At most three tags are held; a tap past the limit adds nothing.
            when {
                host.classifyFragment.selectedTags.size < 3 -> host.classifyFragment.selectedTags.add(item)
                else -> d0.s("最多选择三个标签哦")
            }
        }
        fragment.notifyDataSetChanged()
        host.classifyFragment.updateFilterTitle()
        // Selected ids are sent comma-joined, e.g. ids 4 and 9 give "4,9".
        getTagHeaderAdapter(host.classifyFragment).updateFilter(null, host.classifyFragment.selectedTags.map { it.id }.joinToString(","))
    }
}
