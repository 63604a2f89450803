/*
 * Renders a block of video items as a RecyclerView whose layout, spacing and cell sizing depend on
 * the block's style code. A caller hands a BlockBean to setBlock, which picks a layout manager,
 * clears every item decoration already attached, adds one new decoration and installs a fresh
 * SizedVideoAdapter built from the block's items. Style "3" also inflates a header card from the
 * first item and feeds the adapter only the remaining items. setBlock can be called again on a
 * recycled view, and each call rebuilds layout manager, decorations and adapter from scratch.
 */
package com.ralsatia.qz.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.widget.layout.RatioLayout
import com.ralsatia.qz.bean.response.BlockBean
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV
import app.ui.adapter.SizedVideoAdapter
import app.video.click.VideoClickListener
import base.view.RoundOutlineProvider
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.jvm.internal.Ref

//网格布局多个图
class BlockItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Updated on every setBlock call, even when the block has no items and the rest of the view is
     * left as it was.
     */
    var blockBean: BlockBean? = null
    /**
     * Holds the last decoration removed by the clearing loops in setBlock; the newly built
     * decorations are local values with the same name, so this field never points at the
     * decoration currently attached.
     */
    var itemDecoration: ItemDecoration? = null
    /**
     * A null or empty item list returns without touching the layout manager, decorations or
     * adapter, so the view keeps showing whatever the previous block set up.
     */
    fun setBlock(blockBean: BlockBean) {
        this.blockBean = blockBean
        val items = blockBean.items
        when (items) {
            null -> {
            }
            else -> {
                when {
                    items.isEmpty() -> {
                    }
                    else -> {
                        // Any style other than "1" to "5", including null, falls to the horizontal
                        // layout in the else branch.
                        when (blockBean.style) {
                            "1" -> {
                                // Two-column grid with scrolling turned off in both directions, so
                                // the grid cannot be dragged and all items are laid out at full
                                // size. For example, 5 items give rows of 2, 2 and 1.
                                setLayoutManager(object : GridLayoutManager(this.context, 2) {
                                    override fun canScrollHorizontally(): Boolean {
                                        return false
                                    }

                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                })
                                // Removes decorations one at a time from index 0 until none
                                // remain, so spacing from an earlier block does not pile up on
                                // reuse; the break stops the loop if index 0 ever yields null.
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                // Always true after the loop unless it hit the break, which makes
                                // this the single point where the style's decoration is added.
                                if (itemDecorationCount == 0) {
                                    val itemDecoration =
                                        GridItemDecoration.Builder(this.context).color(R.color.transparent)
                                            .horSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .verSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .showHeadDivider(true).showLastDivider(false)
                                            .isExistHead(false).build()

                                    // Sets 10dp horizontal and vertical gaps, transparent color, a
                                    // divider before the first row and none after the last.
                                    addItemDecoration(itemDecoration)
                                }
                                // The adapter gets the list as is and no size pair, unlike the
                                // other branches.
                                adapter = SizedVideoAdapter(items)
                            }
                            "2" -> {
                                // Vertical list with vertical scrolling turned off; the gaps below
                                // are 10dp horizontal and 0dp vertical.
                                setLayoutManager(object : LinearLayoutManager(this.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                })
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                if (itemDecorationCount == 0) {
                                    val itemDecoration =
                                        GridItemDecoration.Builder(this.context).color(R.color.transparent)
                                            .horSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .verSize(GlideUtils.dpToPx(this.context, 0.0))
                                            .showHeadDivider(true).showLastDivider(false)
                                            .isExistHead(false).build()

                                    addItemDecoration(itemDecoration)
                                }
                                // Passes the float pair 16f, 8f to the adapter; styles "4", "5"
                                // and the default pass 9f, 16f, then 1f, 1f, then 16f, 8f again.
                                adapter = SizedVideoAdapter(items, arrayOf(16f, 8f))
                            }
                            "3" -> {
                                // The earlier checks guarantee at least one item here, so first()
                                // further down cannot throw on an empty list.
                                val realItems = items as MutableList<VideoBean>
                                // The only branch whose layout manager keeps the standard
                                // scrolling behaviour, because nothing is overridden.
                                setLayoutManager(GridLayoutManager(this.context, 2))
                                // The adapter sees items from index 1 onward, while item 0 becomes
                                // the header. With 5 items, the header shows item 0 and the
                                // two-column grid shows items 1 to 4 in two rows; with 1 item the
                                // sublist is empty and only the header appears.
                                adapter = SizedVideoAdapter(
                                    realItems.subList(
                                        1, realItems.size
                                    )
                                ).apply {
                                    // The adapter is created just above, so this check runs on a
                                    // new instance during each setBlock call.
                                    if (!hasHeaderLayout()) {
                                        val header = LayoutInflater.from(this@BlockItemView.context)
                                            .inflate(R.layout.item_original_h, this@BlockItemView, false)
                                        // Clips the cover container to a rounded outline built
                                        // from 5.0.
                                        header.findViewById<RatioLayout>(R.id.ivRoot).apply {
                                            outlineProvider = RoundOutlineProvider(5.0)
                                            clipToOutline = true
                                        }
                                        header.run {
                                            // The header is filled by hand from the first item,
                                            // because the adapter never receives that item.
                                            val item = realItems.first()
                                            findViewById<TextView>(R.id.tvClick2).text = item.label
                                            findViewById<TextView>(R.id.tvDuration).text = item.duration
                                            findViewById<TextView>(R.id.tvName).text = item.name
                                            findViewById<TextView>(R.id.tvMoney).apply {
                                                text = item.money
                                                // Hidden when money is null or empty, so an empty
                                                // label does not take up space.
                                                visibility =
                                                    if (!item.money.isNullOrEmpty()) VISIBLE
                                                    else GONE
                                            }
                                            // Only the exact string "n" hides the badge; null or
                                            // any other value shows it.
                                            findViewById<ImageView>(R.id.ivVip).visibility =
                                                if (item.is_vip == "n") GONE else VISIBLE
                                            // Loads the cover with a center crop and 5-pixel
                                            // rounded corners, so the image matches the clipped
                                            // container.
                                            Glide.with(context).load(item.img).centerCrop()
                                                .transform(CenterCrop(), RoundedCorners(5))
                                                .into(findViewById<ImageView>(R.id.ivCover))
                                            // time of the last accepted click on the header
                                            val lastClickTime = Ref.LongRef()
                                            // The listener receives the holder object and not a
                                            // copy of its value, so any time it stores there
                                            // carries over to later clicks on this header.
                                            lastClickTime.element = 0L
                                            setOnClickListener(VideoClickListener(lastClickTime, this, item))
                                        }

                                        // Added once per adapter; the decoration for this branch
                                        // sets isExistHead(true), unlike every other branch.
                                        addHeaderView(header)
                                    }
                                }
                                // Runs after the adapter is assigned, the reverse of the other
                                // branches; the order has no effect, because decorations and
                                // adapter are separate.
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                if (itemDecorationCount == 0) {
                                    val itemDecoration =
                                        GridItemDecoration.Builder(this.context).color(R.color.transparent)
                                            .horSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .verSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .showHeadDivider(true).showLastDivider(false)
                                            .isExistHead(true).build()

                                    addItemDecoration(itemDecoration)
                                }
                            }
                            "4" -> {
                                // Three-column grid with both scroll directions off and 20dp
                                // horizontal by 10dp vertical gaps, wider than the two-column
                                // styles.
                                setLayoutManager(object : GridLayoutManager(this.context, 3) {
                                    override fun canScrollHorizontally(): Boolean {
                                        return false
                                    }

                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                })
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                if (itemDecorationCount == 0) {
                                    val itemDecoration =
                                        GridItemDecoration.Builder(this.context).color(R.color.transparent)
                                            .horSize(GlideUtils.dpToPx(this.context, 20.0))
                                            .verSize(GlideUtils.dpToPx(this.context, 10.0))
                                            .showHeadDivider(true).showLastDivider(false)
                                            .isExistHead(false).build()

                                    addItemDecoration(itemDecoration)
                                }
                                // Sizing pair 9f, 16f for the three-column cells.
                                adapter = SizedVideoAdapter(items, arrayOf(9f, 16f))
                            }
                            "5" -> {
                                setLayoutManager(object : LinearLayoutManager(this.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                })
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                if (itemDecorationCount == 0) {
                                    // Uses a separate decoration class built from 40 in place of
                                    // the grid builder used everywhere else.
                                    addItemDecoration(ItemDecorationV(40))
                                }
                                // Sizing pair 1f, 1f.
                                adapter = SizedVideoAdapter(items, arrayOf(1f, 1f))
                            }
                            else -> {
                                // Horizontal row with vertical scrolling off, so the row can still
                                // be swiped sideways; the gaps are 20dp horizontal and 5dp
                                // vertical.
                                setLayoutManager(object :
                                    LinearLayoutManager(this.context, HORIZONTAL, false) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                })
                                while (itemDecorationCount > 0) {
                                    if (getItemDecorationAt(0)?.also {
                                            itemDecoration = it
                                            removeItemDecoration(it)
                                        } == null)
                                        break
                                }
                                if (itemDecorationCount == 0) {
                                    val itemDecoration =
                                        GridItemDecoration.Builder(this.context).color(R.color.transparent)
                                            .horSize(GlideUtils.dpToPx(this.context, 20.0))
                                            .verSize(GlideUtils.dpToPx(this.context, 5.0))
                                            .showHeadDivider(true).showLastDivider(false)
                                            .isExistHead(false).build()
                                    addItemDecoration(itemDecoration)
                                }
                                // Only branch that also passes a third value, 300dp converted with
                                // dpToPx, next to the 16f, 8f pair.
                                adapter =
                                    SizedVideoAdapter(items, arrayOf(16f, 8f), GlideUtils.dpToPx(this.context,300.0))
                            }
                        }

                    }
                }
            }
        }
    }

    init {
        // Turns off the edge glow and stretch effect when a scroll reaches either end of the list.
        overScrollMode = OVER_SCROLL_NEVER
    }
}
