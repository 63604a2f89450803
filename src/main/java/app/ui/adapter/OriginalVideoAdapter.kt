/*
 * Binds video cards with a cover, name, price and VIP mark, the same bind as the tag-row adapter
 * but without a label or tags. The list given to the constructor is handed to the base adapter as
 * its data, null included. Taps go through an inner listener class set once in init. That listener
 * sends "ad" items to their link and the rest to the detail screen.
 */
package app.ui.adapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import app.util.links.LinkRouter
import base.view.RoundOutlineProvider
import app.util.GlideUtils
import com.bumptech.glide.Glide
import android.view.View
import android.widget.ImageView

class OriginalVideoAdapter(
    var videos: List<VideoBean>? = null
) : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_original_v, videos as MutableList<VideoBean>?) {

    init {
        setOnItemClickListener(ItemClickListener())
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        val viewRoot = holder.getView<RatioLayout>(R.id.ivRoot)

        holder.setText(R.id.tvName, item.name)

        viewRoot.outlineProvider = RoundOutlineProvider(5.0)
        viewRoot.clipToOutline = true

        Glide.with(context).load(item.img).centerCrop().transform(CenterCrop(), RoundedCorners(5)).into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvMoney, item.money)
        holder.setGone(R.id.tvMoney, item.getMoney().isNullOrEmpty())
        holder.setGone(R.id.ivVip, item.is_vip == "n")
    }

    inner class ItemClickListener : OnItemClickListener {
        /**
         * Because the class is inner, it can read the outer adapter's context. An item whose type
         * is not "ad" and whose id is null does nothing.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            GlideUtils.onViewClick(view)
            val itemData = adapter.getItem(position) as VideoBean
            when {
                itemData.item_type == "ad" -> LinkRouter.openUrl(context, itemData.link)
                else -> itemData.id?.let { VideoDetailActivity.start(context, it) }
            }
        }

    }
}
