/*
 * Loads pages from the movie/search endpoint and shows each video as a card whose cover keeps the
 * width-to-height ratio from getRatioSizes. Subclasses change the query, ratio, layout manager and
 * spacing by overriding the open hooks. The base builds the parameter map once and writes the
 * current page into it before each request. Tapping an ad opens its link, and tapping any other
 * entry opens the detail screen for its id.
 */
package app.video.click

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.bumptech.glide.Glide
import app.util.links.LinkRouter
import base.view.RoundOutlineProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV
import com.ralsatia.qz.witdget.list.BaseListFragment
import kotlinx.coroutines.Job

open class VideoListFragment : BaseListFragment<Any>() {
    /**
     * Lazy, so createParams runs on the first request, after the arguments are set, and the same
     * map is changed again for every later page.
     */
    val params by lazy { createParams() }
    open fun createParams(): HashMap<String, Any> = hashMapOf()
    open fun getRatioSizes(): Array<Float> = arrayOf(16f, 8f)
    override fun initView() {
        // The ratio must have exactly two values, width then height, because bindItem reads the
        // first and last. Anything else throws before the list is built.
        if (getRatioSizes().size != 2) throw RuntimeException("宽高比没有设置呢。")
        super.initView()
    }

    override fun request(): Job {
        // Overwrites the same key each time, so the map holds the filter keys plus the latest page
        // number.
        params["page"] = getCurrentPage()
        return ApiClient.requestList(
                "movie/search",
                VideoBean::class.java,
                params,
                success = {
                    didRequestComplete(it)
                },
                error = { didRequestError() })
    }

    override fun getItemLayoutId(): Int = R.layout.item_original_h
    override fun getTopPadding(): Double = 15.0
    override fun getBottomPadding(): Double = 15.0
    override fun getLeftPadding(): Double = 15.0
    override fun getRightPadding(): Double = 15.0
    override fun getItemDecoration(): RecyclerView.ItemDecoration = ItemDecorationV(25)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val data = adapter.getItem(position) as VideoBean
        // An ad is opened through its link. Any other item opens the detail screen only when its
        // id is not null, so a null id makes the tap do nothing.
        if (data.item_type == "ad") {
            LinkRouter.openUrl(requireContext(), data.link)
        } else {
            data.id?.let { id ->
                VideoDetailActivity.start(requireContext(), id)
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        item as VideoBean
        val ivRoot = holder.getView<RatioLayout>(R.id.ivRoot)
        // For example, 16 and 8 give a cover whose height is half its width.
        ivRoot.setSizeRatio(getRatioSizes().first(), getRatioSizes().last())
        holder.setText(R.id.tvClick2, item.label)
        holder.setText(R.id.tvDuration, item.duration)
        holder.setText(R.id.tvName, item.name)
        // The card is clipped to a 10-radius outline, and Glide also rounds the image's own
        // corners by 5.
        ivRoot.outlineProvider = RoundOutlineProvider(10.0)
        ivRoot.clipToOutline = true
        Glide.with(requireContext()).load(item.img).centerCrop().transform(CenterCrop(), RoundedCorners(5))
            .into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvMoney, item.money)
        // The price label is hidden when getMoney() is null or empty.
        holder.setGone(R.id.tvMoney, item.getMoney()?.isEmpty() ?: true)
        // The VIP badge is hidden only when is_vip is exactly "n". Any other value, including
        // null, shows it.
        holder.setGone(R.id.ivVip, item.is_vip == "n")
        ivRoot.isSelected = item.isSelect
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
