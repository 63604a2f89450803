/*
 * Binds video cards whose shape and width the caller sets: ratio gives the card root's
 * proportions, and a positive width fixes each item's width. Besides the shared cover, name, price
 * and VIP fields, it also shows a label and a duration. Taps send "ad" items to their link and the
 * others that have an id to the detail screen.
 */
package app.ui.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import app.util.links.LinkRouter
import base.view.RoundOutlineProvider
import app.util.GlideUtils
import com.bumptech.glide.Glide
import android.widget.ImageView

class SizedVideoAdapter(
    val videos: List<VideoBean>? = null,
    val ratio: Array<Float> = arrayOf(16f, 10f),
    val width: Int = 0
) : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_original_h, videos as MutableList<VideoBean>?) {

    init {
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
        // With the default of 0 the item keeps the width from its layout. The same width is
        // applied on every bind, so recycled views stay consistent.
        if (width > 0) holder.itemView.layoutParams.width = width

        // first() and last() read the two ends of ratio, so the default gives 16 by 10. A
        // one-element array passes the same value twice, and an empty one throws.
        viewRoot.setSizeRatio(ratio.first(), ratio.last())

        holder.setText(R.id.tvClick2, item.label)
        holder.setText(R.id.tvDuration, item.duration)
        holder.setText(R.id.tvName, item.name)

        viewRoot.outlineProvider = RoundOutlineProvider(5.0)
        viewRoot.clipToOutline = true

        Glide.with(context).load(item.img).centerCrop().transform(CenterCrop(), RoundedCorners(5)).into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvMoney, item.money)
        holder.setGone(R.id.tvMoney, item.getMoney().isNullOrEmpty())
        holder.setGone(R.id.ivVip, item.is_vip == "n")
    }
}
