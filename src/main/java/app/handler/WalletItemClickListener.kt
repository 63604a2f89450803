package app.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralsatia.qz.bean.response.ProductBean
import com.ralsatia.qz.ui.me.WalletActivity

/**
 * Writes the tapped position into the ProductAdapter before redrawing, so every row rebinds
 * against the new selection.
 */
class WalletItemClickListener(
    val selection: ProductAdapter,
    private val activity: WalletActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selection.selectedPosition = position
        // This is a full refresh because both the previously selected row and the newly selected
        // row must redraw.
        adapter.notifyDataSetChanged()
        activity.showProductInfo(
            (adapter.getItem(position) as ProductBean)
        )
    }
}
