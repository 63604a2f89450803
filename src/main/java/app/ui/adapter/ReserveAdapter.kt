/*
 * Lists upcoming videos with a cover, release date, name and reserve toggle. A tap on the card
 * always opens the detail screen by movie_id, and there is no ad case. Clicks on the toggle go to
 * ReserveClickListener, which receives the button, this adapter, the item and a time holder made
 * for each bind.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.VideoReserveBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import base.view.RoundOutlineProvider
import app.util.GlideUtils
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import android.widget.ImageView

class ReserveAdapter(
    val datas: List<VideoReserveBean>
) : BaseQuickAdapter<VideoReserveBean, BaseViewHolder>(R.layout.item_reserve, datas as MutableList<VideoReserveBean>) {

    init {
        setOnItemClickListener { adapter, view, position ->
            GlideUtils.onViewClick(view)
            val item = adapter.getItem(position) as VideoReserveBean
            VideoDetailActivity.start(context, item.movie_id)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoReserveBean) {
        val viewRoot = holder.getView<RatioLayout>(R.id.ivRoot)
        val viewIcon = holder.getView<ImageView>(R.id.ivCover)
        Glide.with(context).load(item.img).centerCrop().into(viewIcon)

        viewRoot.outlineProvider = RoundOutlineProvider(5.0)
        viewRoot.clipToOutline = true

        holder.setText(R.id.tvTime, item.release_date)
        holder.setText(R.id.tvName, item.name)

        val viewReserve = holder.getView<ImageView>(R.id.btnReserve)
        // Selected only when has_reserve is exactly "y"; null, empty and every other value leave
        // it unselected.
        viewReserve.isSelected = !item.has_reserve.isNullOrEmpty() && item.has_reserve == "y"

        // Time holder starting at 0, shared with the reserve button's listener
        val lastClickTime = Ref.LongRef()
        // A new holder is made on each bind, so the stored time starts again at 0 whenever the row
        // is rebound.
        lastClickTime.element = 0L
        // This replaces any listener left on the recycled button, so clicks reach the item that is
        // bound now.
        viewReserve.setOnClickListener(ReserveClickListener(lastClickTime, viewReserve, this, item))
    }
}
