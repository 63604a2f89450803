/*
 * Shows the user's paged video watch history from "movie/history", and each row can be swiped left
 * to reveal a delete button. bindItem fills a row from a VideoBean. onItemChildClick either
 * deletes the entry through "movie/delHistory" and then drops the row, or opens the video's detail
 * page. request() supplies the current page to the base list fragment.
 */
package app.handler

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import com.ralsatia.qz.witdget.list.BaseListFragment
import app.net.ApiClient
import base.view.RoundOutlineProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job

class VideoHistoryFragment : BaseListFragment<Any>() {

    override fun bindItem(helper: BaseViewHolder, item: Any) {
        val bean = item as VideoBean
        (helper.itemView as SwipeMenuLayout)
            .setIos(false)
            .setLeftSwipe(true)
            .apply {
                isSwipeEnable = true
            }
        val ivRoot = helper.getView<RatioLayout>(R.id.ivRoot)
        helper.setText(R.id.tvClick2, bean.label)
        helper.setText(R.id.tvDuration, bean.duration)
        helper.setText(R.id.tvName, bean.name)
        // The outline provider together with clipToOutline rounds the corners of the cover
        // container and clips the image inside it.
        ivRoot.outlineProvider = RoundOutlineProvider(5.0)
        ivRoot.clipToOutline = true
        Glide.with(requireContext())
            .load(bean.img)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.ivCover))
        helper.setText(R.id.tvMoney, bean.money)
        // The price text is hidden when it is empty. The VIP badge is hidden only for "n", so any
        // other value shows it.
        helper.setGone(R.id.tvMoney, bean.money.isEmpty())
        helper.setGone(R.id.ivVip, bean.is_vip == "n")
        helper.setText(R.id.tvName, bean.name)
        helper.setText(R.id.tvHistory, bean.time)
        helper.setText(R.id.tvDuration, bean.duration)
    }

    override fun getItemLayoutId(): Int = R.layout.item_video_history

    override fun getEmptyTips(): String = "当前还没有历史记录哦～"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as VideoBean
        // btnDelete and llContent are the only registered children, and any other id falls through
        // with no action.
        when (view.id) {
            R.id.btnDelete -> {
                // The row is removed inside the callback passed to deleteHistory, not at the
                // moment of the tap; remove also tells the list of it.
                deleteHistory(item.id) {
                    adapter.remove(position)
                }
            }
            R.id.llContent -> {
                VideoDetailActivity.start(requireContext(), item.id)
            }
        }
    }

    override fun registerItemChildEvent() {
        registerItemChildClick(R.id.btnDelete, R.id.llContent)
    }

    /**
     * 删除浏览历史
     */
    fun deleteHistory(id: String, block: (Any) -> Unit) {
        // The id is sent as the "ids" parameter, and block receives the response parsed as a
        // String. In this fragment the block removes the row.
        ApiClient.request("movie/delHistory", String::class.java, hashMapOf("ids" to id), block)
    }

    override fun request(): Job {
        return ApiClient.requestList(
            "movie/history",
            VideoBean::class.java,
            HashMap<String, String>().apply {
                put("page", currentPage.toString())
            },
            {
                didRequestComplete(it)
            },
            {
                didRequestError()
            }
        )
    }
}
