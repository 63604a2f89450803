/*
 * Binds a multi-type home feed in which itemType 0–5 picks the banner, notice, recommend, rank,
 * reserve or block layout. Each branch of convert fills its layout from the matching field of
 * RecommendMultiBean and attaches click listeners that get the adapter and the bean. Two jobs are
 * kept per adapter and not per row: countDownJob rotates notice titles in the activity's lifecycle
 * scope, and searchJob tracks the latest movie search. The companion extension functions reach the
 * adapter's context and private searchJob, so they must be called on an adapter instance.
 */
package app.ui.adapter

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.util.GlideUtils
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.adapter.VerticallyLockedLayoutManager
import com.ralsatia.qz.bean.response.RecommendMultiBean
import com.ralsatia.qz.bean.response.TabEntity
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.core.BlockItemView
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationH
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.HomeMoreClickListener

/**
 * 首页推荐列表
 */
class RecommendAdapter(val activity: BaseActivity<*>) : BaseMultiItemQuickAdapter<RecommendMultiBean, BaseViewHolder>(null) {

    /**
     * Only the latest search is kept; loadMovieSearch cancels the previous one before assigning a
     * new job.
     */
    private var searchJob: Job? = null //电影

    init {
        // Each itemType value must match what RecommendMultiBean reports, or the row gets no
        // layout.
        addItemType(0, R.layout.item_multi_banner)
        addItemType(1, R.layout.item_multi_notice)
        addItemType(2, R.layout.item_multi_recomment)
        addItemType(3, R.layout.item_multi_rank)
        addItemType(4, R.layout.item_multi_reserve)
        addItemType(5, R.layout.item_multi_block)

        addChildClickViewIds()
    }

    override fun convert(holder: BaseViewHolder, bean: RecommendMultiBean) {
        when (bean.itemType) {
            0 -> {
                //轮播图
                holder.getView<Banner<String, BannerImageAdapter>>(R.id.banner).apply {
                    // Ties the banner's autoplay to the activity lifecycle so it pauses and stops
                    // with the activity.
                    addBannerLifecycleObserver(activity)
                    setAdapter(BannerImageAdapter(activity, bean.ads.map { it.content }, 15f, 8.0))
                    setOnBannerListener(BannerClickListener(this@RecommendAdapter, bean))
                    setIndicator(RectangleIndicator(activity))
                    start()
                }
            }
            1 -> {
                //公告
                holder.getView<TextSwitcher>(R.id.tsTips).apply {
                    // Leaving early on an empty list also prevents index % content.size from
                    // dividing by zero in the rotation loop.
                    if (bean.notice.isEmpty()) {
                        return@apply
                    }
                    // A TextSwitcher holds at most two children, and the factory creates them, so
                    // setting it again on a recycled view would add too many.
                    if (childCount < 2) setFactory(TextSwitcherViewFactory(this))
                    //设置动作效果
                    setInAnimation(context, R.anim.propertyvalues_text_in)
                    setOutAnimation(context, R.anim.propertyvalues_text_out)
                    val content = bean.notice.map { it.title }
                    // One rotation job serves the whole adapter. Rebinding cancels the old one so
                    // two loops never write to the switcher, and it ends when the activity is
                    // destroyed.
                    countDownJob?.let { if (it.isActive) it.cancel() }
                    countDownJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                        // Counting down from Int.MAX_VALUE makes the loop run until it is
                        // cancelled, changing the title every 2 seconds. With 3 titles, 2147483647
                        // % 3 = 1, so the order is content[1], content[0], content[2], then it
                        // repeats.
                        for (index in Int.MAX_VALUE downTo 1) {
                            setText(content[index % content.size])
                            delay(2000)
                        }
                    }

                }
            }
            5 -> {
                holder.getView<RecyclerView>(R.id.rv).apply {
                    layoutManager = VerticallyLockedLayoutManager(this, context)
                    // Recycled rows keep their decorations, so the 15-unit spacing is added only
                    // the first time.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(ItemDecorationV(15))
                    }
                    adapter = BlockAdapter(bean.block)

                }
            }
            3 -> {
                holder.getView<CommonTabLayout>(R.id.tabLayout).apply {
                    val blockView =
                        holder.getView<BlockItemView>(R.id.block_view)
                    // One tab per ranking entry, in list order, with the same icon for both tab
                    // states.
                    setTabData(bean.ranking.map { TabEntity(it.name, R.mipmap.ic_launcher, R.mipmap.ic_launcher) }
                        .toMutableList() as ArrayList<CustomTabEntity>)
                    setOnTabSelectListener(RankingPageListener(blockView, this@RecommendAdapter, bean))
                    //排行榜内容
                    blockView.setBlock(bean.ranking.first())
                    //点击查看更多
                    val lastClickTime = Ref.LongRef()
                    // A fresh holder per binding, starting at zero, that the listener can read and
                    // update across clicks.
                    lastClickTime.element = 0L
                    // The first argument distinguishes sections: 0 for recommend, 1 for rank, 2
                    // for reserve.
                    holder.getView<View>(R.id.btnMore2).setOnClickListener(HomeMoreClickListener(1, lastClickTime, this@RecommendAdapter, bean))
                    //替换一批
                    val replaceView = holder.getView<ImageView>(R.id.ivReplace)
                    val lastReplaceTime = Ref.LongRef()
                    lastReplaceTime.element = 0L
                    holder.getView<View>(R.id.btnReplace).setOnClickListener(BlockRetryClickListener(lastReplaceTime, replaceView, blockView, this@RecommendAdapter, bean))
                }
            }
            2 -> {
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first or nothing would be drawn.
                val drawable = context.getDrawable(R.drawable.ic_vip_title)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                //标题
                holder.getView<TextView>(R.id.tvTitle).apply {
                    text = bean.recommend?.name
                    compoundDrawablePadding = GlideUtils.dpToPx(context, 7.0)
                    setCompoundDrawables(drawable, null, null, null)
                }
                //内容
                val blockView =
                    holder.getView<BlockItemView>(R.id.block_view)
                // Unlike the title above, this requires recommend to be non-null and throws
                // otherwise.
                blockView.setBlock(bean.recommend!!)
                //点击查看更多
                val lastClickTime = Ref.LongRef()
                lastClickTime.element = 0L
                holder.getView<View>(R.id.btnMore2).setOnClickListener(HomeMoreClickListener(0, lastClickTime, this@RecommendAdapter, bean))
                //替换一批
                val replaceView = holder.getView<ImageView>(R.id.ivReplace)
                val lastReplaceTime = Ref.LongRef()
                lastReplaceTime.element = 0L
                holder.getView<View>(R.id.btnReplace).setOnClickListener(BlockRefreshClickListener(lastReplaceTime, replaceView, blockView, this@RecommendAdapter, bean))
            }
            4 -> {
                //点击查看更多
                val lastClickTime = Ref.LongRef()
                lastClickTime.element = 0L
                holder.getView<View>(R.id.myReservation).setOnClickListener(HomeMoreClickListener(2, lastClickTime, this@RecommendAdapter, bean))
                //预约轮播
                holder.getView<RecyclerView>(R.id.rv).apply {
                    layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    // Added only once per recycled view, so the 20-unit spacing does not stack.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(ItemDecorationH(20))
                    }
                    adapter = ReserveAdapter(bean.movie_reserve)
                }
            }
        }
    }

    /**
     * Shared by every notice row this adapter binds, so only one rotation loop runs at a time.
     */
    private var countDownJob: Job? = null

    companion object {
        /**
         * 搜索电影
         */
        @JvmStatic
        fun RecommendAdapter.loadMovieSearch(json: String, callback: ((List<VideoBean>?) -> Unit)) {
            // The JSON object string becomes the request parameter map; any still-active earlier
            // search is cancelled before the new one starts.
            val map = JSON.parseObject(json, HashMap::class.java) as HashMap<String, Any>
            searchJob?.let { if (it.isActive) it.cancel() }
            searchJob = ApiClient.requestList(url = "movie/search", convert = VideoBean::class.java, params = map, success = callback, showLoading = false)
        }

        /**
         * 替换动画
         */
        @JvmStatic
        fun RecommendAdapter.playReplaceAnim(view: View) {
            // Stops the animation after 800 ms on the main thread, whatever the animation's own
            // length. The GlobalScope coroutine is not tied to any lifecycle.
            val anim = AnimationUtils.loadAnimation(context, R.anim.recommend_view_replace_anim)
            view.startAnimation(anim)
            GlobalScope.launch(Dispatchers.Main) {
                delay(800)
                view.clearAnimation()
            }
        }
    }
}
