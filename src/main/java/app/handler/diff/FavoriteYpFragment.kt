/*
 * Lists the user's favorite yp items, refreshes automatically, and loads each page from the yp
 * favorites endpoint. Selection mode works as in the video favorites list. A tap flips isSelect
 * and issues a payload-101 partial update, which bindItemPayLoads maps onto the item view's
 * selected state. Outside selection mode, taps go to the base fragment.
 */
package app.handler.diff

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.client.main.ui.base.YpListBaseFragment
import app.net.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.qz.bean.response.YpBean
import kotlinx.coroutines.Job

class FavoriteYpFragment : YpListBaseFragment() {

    var selectionMode: Boolean = false

    override fun autoRefresh(): Boolean {
        return true
    }

    override fun bindItemPayLoads(holder: BaseViewHolder, item: YpBean, payloads: MutableList<Any>) {
        super.bindItemPayLoads(holder, item, payloads)
        val iterator = payloads.iterator()
        // The loop ends only by returning when the payloads run out. Payloads other than 101 are
        // skipped.
        while (true) {
            if (!iterator.hasNext()) {
                return
            }
            val payload = iterator.next() as Int
            if (payload != 101) {
                continue
            }
            holder.itemView.isSelected = item.isSelect
        }
    }

   override fun initView() {
        super.initView()
        this.adapter.setDiffCallback(YpDiffCallback() as DiffUtil.ItemCallback<YpBean>)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.selectionMode) {
            val bean = adapter.getItem(position) as YpBean
            bean.isSelect = !bean.isSelect
            // Passing 101 as the payload sends the rebind through bindItemPayLoads, which updates
            // only the selected state.
            adapter.notifyItemChanged(position, 101)
        } else {
            super.onItemClick(adapter, view, position)
        }
    }

    override fun request(): Job? {
        // The page is stored as a string in the params before each request.
        createParams().page = currentPage.toString()
        return ApiClient.requestList(
            "yp/favorite", YpBean::class.java, createParams(),
            { didRequestComplete(it as List<*>?) },
            { didRequestError() }
        )
    }
}
