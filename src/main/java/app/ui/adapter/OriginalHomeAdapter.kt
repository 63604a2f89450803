/*
 * Binds home-page entries that show a cover image, a rounded container, two text fields and a
 * nested horizontal list of videos. Each binding replaces the nested list's adapter with a fresh
 * OriginalVideoAdapter built from the bean's items. It also resets that list's spacing
 * decorations, because a recycled row keeps whatever decorations an earlier binding added. The
 * private itemDecoration field is used only as scratch space during that reset.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import base.view.RoundOutlineProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.DistributorBean
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationH

/**
 * 首页原创
 */
class OriginalHomeAdapter : BaseQuickAdapter<DistributorBean, BaseViewHolder>(R.layout.item_original_home) {

    override fun convert(holder: BaseViewHolder, bean: DistributorBean) {
        //封面
        Glide.with(context).load(bean.image).centerCrop().into(holder.getView<ImageView>(R.id.ivCover))

        //设置裁切圆角
        holder.getView<View>(R.id.ivRoot).apply {
            // The outline provider rounds the container's shape, and clipToOutline makes its
            // children clip to it; without the second flag the corners would stay square.
            outlineProvider = RoundOutlineProvider(10.0)
            clipToOutline = true
        }
        holder.setText(R.id.tvNum, bean.num_str)
        holder.setText(R.id.tvTime, bean.time_str)
        //视频
       holder.getView<RecyclerView>(R.id.rv).apply {
           layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
           adapter = OriginalVideoAdapter(bean.items)
           // Removes every decoration left by earlier bindings of this recycled row, so spacing
           // never stacks up. The loop stops early if index 0 yields null.
           while (itemDecorationCount > 0) {
               getItemDecorationAt(0)?.let {
                   this@OriginalHomeAdapter.itemDecoration = it
               } ?: break
               removeItemDecoration(this@OriginalHomeAdapter.itemDecoration!!)
           }
           // After the loop the count is normally zero, so exactly one 30-unit horizontal spacing
           // decoration is added.
           if (itemDecorationCount == 0) {
               addItemDecoration(ItemDecorationH(30))
           }
       }
    }

    /**
     * Holds the decoration most recently taken from index 0 so the loop can pass it to
     * removeItemDecoration.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

}
