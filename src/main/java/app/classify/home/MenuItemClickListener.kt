/*
 * Handles a tap on a category menu row by storing its position and name on host.`this$0`,
 * redrawing the menu and filter title, then filtering by the category id.
 */
package app.classify.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsatia.qz.bean.MenuBean

class MenuItemClickListener(val fragment: CategoryMenuAdapter, val host: CategoryListProvider) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as MenuBean
        host.`this$0`.selectedCategoryIndex = position
        fragment.notifyDataSetChanged()
        host.`this$0`.category = bean.name
        host.`this$0`.updateFilterTitle()
        // A null second argument leaves tags out; TagItemClickListener does the reverse, passing a
        // null id with a tag list.
        ClassifyFragment.`access$getSearchTagFragment`(host.`this$0`).updateFilter(bean.id, null)
    }
}
