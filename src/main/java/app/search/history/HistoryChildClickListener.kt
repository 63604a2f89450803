/*
 * Handles taps on child views of a history row: the tv text view starts a search through the host,
 * while any other child view deletes that entry.
 */
package app.search.history

import android.view.View
import app.data.cache.HistoryStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R

class HistoryChildClickListener(private val host: SearchHistoryFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val str = adapter.getItem(position) as String

        if (view.id == R.id.tv) {
            host.onSearch(str)
        } else {
            // Removes the entry from the stored history and writes the rest back to mmkv under
            // historyKey, then drops it from the shown list.
            HistoryStore.getHistory().run {
                remove(str)
                HistoryStore.mmkv.putStringSet(HistoryStore.historyKey, HashSet(this))
            }
            (adapter as BaseQuickAdapter<Any, BaseViewHolder>).run {
                remove(str)
            }
        }
    }
}
