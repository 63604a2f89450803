/*
 * Shows the user's favorite videos in a two-column grid of 16:9 items, loaded page by page from
 * the favorites endpoint. While selectionMode is set, tapping an item flips its isSelect flag and
 * requests a partial rebind with payload 101. bindItemPayLoads turns that payload into the item
 * view's selected state instead of doing a full rebind. Outside selection mode, taps go to the
 * base fragment.
 */
package app.handler.diff

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.video.click.VideoListFragment
import app.util.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration
import kotlinx.coroutines.Job

class FavoriteVideoFragment : VideoListFragment() {
    var selectionMode: Boolean = false

    override fun bindItemPayLoads(
        holder: BaseViewHolder,
        item: Any,
        payloads: MutableList<Any>
    ) {
        super.bindItemPayLoads(holder, item, payloads)
        val iterator = payloads.iterator()
        while (iterator.hasNext()) {
            val payload = iterator.next()
            // Every payload is read as an Int, and only 101, the selection toggle, changes the
            // view. Any other value is skipped.
            if (payload as Int != 101) {
                continue
            }
            // Copying isSelect into the view's selected state lets a state-based background show
            // the selection without rebinding the whole item.
            holder.itemView.isSelected = (item as VideoBean).isSelect
        }
    }

    override fun getRatioSizes(): Array<Float> {
        return arrayOf(16.0f, 9.0f)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return GridItemDecoration.Builder(context)
            .color(R.color.transparent)
            .horSize(GlideUtils.dpToPx(context, 20.0))
            .verSize(GlideUtils.dpToPx(context, 10.0))
            .showHeadDivider(true)
            .showLastDivider(true)
            .isExistHead(false)
            .build()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

   override fun initView() {
        super.initView()
        this.adapter.setDiffCallback(VideoDiffCallback())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In selection mode a tap never opens the video. For example, a tap on position 3 flips
        // that item's flag and rebinds only position 3 with payload 101.
        if (this.selectionMode) {
            (adapter.getItem(position) as VideoBean).isSelect = !(adapter.getItem(position) as VideoBean).isSelect
            adapter.notifyItemChanged(position, 101)
        } else {
            super.onItemClick(adapter, view, position)
        }
    }

    override fun request(): Job {
        // The current page goes into the shared params map before each request and replaces the
        // page value from the previous call.
        this.params.put("page", this.currentPage)
        return ApiClient.requestList(
            "movie/favorite", VideoBean::class.java, this.params,
            { didRequestComplete(it as List<*>) },
            { didRequestError() }
        )
    }
}
