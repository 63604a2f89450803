/*
 * Binds video items into cards with a cover, name, label, price and VIP mark, each holding a
 * nested horizontal tag row. Taps go through one listener set in init: items of type "ad" open
 * their link, and all others open the detail screen by id. convert runs again on each recycled
 * view, so each step either overwrites earlier state or guards against repeating itself.
 */
package app.ui.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.TagBean
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationH
import app.util.links.LinkRouter
import base.view.RoundOutlineProvider
import app.util.GlideUtils
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView

class DetailTagAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_detail_more, null) {
    init {
        // A tap on an item whose type is not "ad" and whose id is null does nothing.
        setOnItemClickListener { adapter, view, position ->
            GlideUtils.onViewClick(view)
            val itemData = adapter.getItem(position) as VideoBean
            when {
                itemData.item_type == "ad" -> LinkRouter.openUrl(context, itemData.link)
                else -> itemData.id?.let { VideoDetailActivity.start(context, it) }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        val viewRoot = holder.getView<RatioLayout>(R.id.ivRoot)

        holder.setText(R.id.tvClick, item.label)
        holder.setText(R.id.tvName, item.name)

        viewRoot.outlineProvider = RoundOutlineProvider(5.0)
        viewRoot.clipToOutline = true

        Glide.with(context).load(item.img).centerCrop().transform(CenterCrop(), RoundedCorners(5)).into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvMoney, item.money)
        // The text is set first and then hidden when getMoney() is null or empty, so a recycled
        // view shows it again for priced items.
        holder.setGone(R.id.tvMoney, item.getMoney().isNullOrEmpty())
        // Only the exact value "n" hides the VIP mark; null or any other value shows it.
        holder.setGone(R.id.ivVip, item.is_vip == "n")

        val rv: RecyclerView = holder.getView(R.id.rvTag)
        val layoutManager = LinearLayoutManager(rv.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        // addItemDecoration appends to a list and the row view is recycled, so without this check
        // the spacing would stack on each rebind.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(ItemDecorationH(30))
        }

        // At most the first two tags are shown
        item.tagList()?.let {
            // For example, five tags bind the first two and two or fewer bind the whole list. A
            // null tagList() clears the adapter of any earlier bind.
            if (it.size > 2) {
                rv.adapter = TagAdapter(it.subList(0, 2) as MutableList<TagBean>)
            } else {
                rv.adapter = TagAdapter(item.tagList() as MutableList<TagBean>)
            }
        } ?: run { rv.adapter = null }
    }
}
