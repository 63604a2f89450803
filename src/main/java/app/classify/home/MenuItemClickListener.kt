package app.classify.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsatia.qz.bean.MenuBean

/**
 * fragment is an adapter, not a Fragment; it is redrawn after the selected index changes.
 */
class MenuItemClickListener(val fragment: CategoryMenuAdapter, val host: ShareLogOwner) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as MenuBean
        // Stored before notifyDataSetChanged so the rebind reads the new selection.
        host.classifyFragment.selectedCategoryIndex = position
        fragment.notifyDataSetChanged()
        host.classifyFragment.category = bean.name
        host.classifyFragment.updateFilterTitle()
        // Filters by category id; the tag argument is null here.
        getTagHeaderAdapter(host.classifyFragment).updateFilter(bean.id, null)
    }
}
