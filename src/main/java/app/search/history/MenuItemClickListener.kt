/*
 * Runs a search on the host fragment using the name of the tapped menu entry, reading each item as
 * a MenuBean.
 */
package app.search.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsatia.qz.bean.MenuBean

class MenuItemClickListener(private val host: SearchHistoryFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val str = (adapter.getItem(position) as MenuBean).name
        host.onSearch(str)
    }
}
