/*
 * Shows the server's download list as swipeable rows, each with a cover, metadata and a status
 * line built from locally tracked download progress. request() fetches one page, and its result
 * passes through RequestCompleteCallback and DownloadStatusLoader, which fill each VideoBean's
 * download fields from disk before didRequestComplete receives the list. While the fragment is
 * started, EventBus download events update the matching bean in place and trigger a payload-only
 * rebind of its status line. Row children open details, delete the task, retry it or play the
 * local copy.
 */
package app.download

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.manager.DownloadManager
import app.net.ApiClient
import app.data.cache.AppPaths
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.DownloadVideoInfo
import com.ralsatia.qz.bean.event.EventDownload
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.download.LocalPlayerActivity
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import com.ralsatia.qz.witdget.list.BaseListFragment
import java.io.File
import java.text.NumberFormat
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载列表
 *
 */
class DownloadListFragment : BaseListFragment<VideoBean>() {

    override fun getEmptyTips(): String = "还没有下载影片哦～"

    override fun getItemLayoutId(): Int = R.layout.item_download

    override fun bindItem(holder: BaseViewHolder, o: VideoBean) {
        // The item layout's root must be a SwipeMenuLayout, otherwise this cast throws
        // ClassCastException.
        val swipeMenuLayout = holder.itemView as SwipeMenuLayout
        swipeMenuLayout.setIos(false)
        swipeMenuLayout.setLeftSwipe(true)
        swipeMenuLayout.setSwipeEnable(true)
        // tvMoney is hidden when money is null or empty; ivVip is hidden only when is_vip is
        // exactly "n", so null or any other value shows the badge.
        holder
            .setText(
                R.id.tvClick2,
                o.label
            )
            .setText(R.id.tvDuration, o.duration)
            .setText(R.id.tvName, o.name)
            .setGone(R.id.tvMoney, o.money == null || o.money.isNullOrEmpty())
            .setGone(R.id.ivVip, o.is_vip == "n")
        // The cover is center-cropped and then given corners with a radius of 5 pixels;
        // requireContext throws if the fragment is no longer attached.
        Glide.with(requireContext()).load(o.img).centerCrop()
            .transform(CenterCrop(), RoundedCorners(5))
            .into(
                holder.getView<View>(R.id.ivCover) as ImageView
            )
        holder.setText(R.id.tvMoney, o.money)
        // Play is shown and retry hidden only for "completed"; "doing" hides both; every other
        // status shows retry and hides play.
        val tv_status = when (o.downloadStatus) {
            "completed" -> {
                holder
                    .setGone(R.id.btn_retry, true)
                    .setGone(R.id.btn_play, false)
                "下载完成"
            }
            "error" -> {
                holder
                    .setGone(R.id.btn_retry, false)
                    .setGone(R.id.btn_play, true)
                "下载出错，请重试"
            }
            "wait" -> {
                holder
                    .setGone(R.id.btn_retry, false)
                    .setGone(R.id.btn_play, true)
                "等待下载"
            }
            "doing" -> {
                holder
                    .setGone(R.id.btn_retry, true)
                    .setGone(R.id.btn_play, true)
                "下载中（${NumberFormat.getPercentInstance().apply {
                    maximumIntegerDigits = 2
                    minimumFractionDigits = 1
                }.format(o.downloadSuccessCount / o.downloadTotal.toDouble())}）"
            }
            else -> {
                holder
                    .setGone(R.id.btn_retry, false)
                    .setGone(R.id.btn_play, true)
                "未知"
            }
        }
        holder
            .setText(R.id.tv_status, tv_status)
    }

    /**
     * Partial rebind that touches only the status text and the retry and play buttons, so the
     * cover and text fields are not set again. Its status mapping repeats the one in bindItem, and
     * the two must be changed together.
     */
    override fun bindItemPayLoads(holder: BaseViewHolder, bean: VideoBean, payloads: List<Any>) {
        super.bindItemPayLoads(holder, bean, payloads)
        payloads.forEach {
            // Each payload is expected to be an Int; any other type throws ClassCastException at
            // this cast.
            val code = it as Int
            when (code) {
                CODE_PROGERSS -> {
                    var tv_status = ""
                    when (bean.downloadStatus) {
                        "completed" -> {
                            tv_status = "下载完成"
                            holder.setGone(R.id.btn_retry, true)
                            holder.setGone(R.id.btn_play, false)
                        }
                        "error" -> {
                            tv_status = "下载出错，请重试"
                            holder.setGone(R.id.btn_retry, false)
                            holder.setGone(R.id.btn_play, true)
                        }
                        "wait" -> {
                            tv_status = "等待下载"
                            holder.setGone(R.id.btn_retry, false)
                            holder.setGone(R.id.btn_play, true)
                        }
                        "doing" -> {
                            tv_status =
                                "下载中（${NumberFormat.getPercentInstance().apply {
                                    maximumIntegerDigits = 2
                                    minimumFractionDigits = 1
                                }.format(bean.downloadSuccessCount / bean.downloadTotal.toDouble())}）"
                            holder.setGone(R.id.btn_retry, true)
                            holder.setGone(R.id.btn_play, true)
                        }
                        else -> {
                            tv_status = "未知"
                            holder.setGone(R.id.btn_retry, false)
                            holder.setGone(R.id.btn_play, true)
                        }
                    }
                    holder.setText(R.id.tv_status, tv_status)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Payload code sent by onEventDownload through notifyItemChanged and matched in
     * bindItemPayLoads; any other code is ignored there.
     */
    private val CODE_PROGERSS = 105
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the children registered in registerItemChildEvent reach this handler, and each of
        // them reads the same VideoBean for the row.
        val item = adapter.getItem(position) as VideoBean
        when (view.id) {
            R.id.llContent -> {
                VideoDetailActivity.start(
                    requireContext(),
                    item.id
                )
            }
            R.id.btnDelete -> {
                // The row is removed before the request; once the server agrees, the task is stopped
                // and its files deleted.
                adapter.remove(position)
                // The ids parameter is a comma-joined list, which for a single task is just its
                // task_id; DeleteDownloadTasks receives the same id as an array. A null task_id
                // throws before the request is sent, after the row is already gone.
                ApiClient.request(
                    "movie/delDownload",
                    String::class.java,
                    hashMapOf(
                        Pair("ids", arrayOf(item.task_id!!).joinToString(","))
                    ),
                    DeleteDownloadTasks(arrayOf(item.task_id!!))
                )
            }
            R.id.btn_retry -> {
                // The retry response is parsed as DownloadVideoInfo and handed to
                // AddDownloadInfo.INSTANCE.
                ApiClient.request(
                    "movie/reDownload",
                    DownloadVideoInfo::class.java,
                    hashMapOf(Pair("id", item.task_id!!)),
                    AddDownloadInfo.INSTANCE
                )
            }
            R.id.btn_play -> {
                val taskId = item.task_id!!
                // 读取延迟初始化的值
                DownloadManager.maxTaskCount
                // This uses the same <AppPaths.cacheRoot>/<task_id> directory from which
                // DownloadStatusLoader reads info.json.
                item.localUrl = File("${AppPaths.cacheRoot}${File.separator}${taskId}${File.separator}index.m3u8").toString()
                val context = requireContext()
                val intent = Intent(context, LocalPlayerActivity::class.java)
                // The bean travels with localUrl already set, so the player receives the local
                // path under the "bean" key.
                intent.putExtra("bean", item)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Each call asks for the page given by getCurrentPage. Success goes to RequestCompleteCallback
     * rather than straight to didRequestComplete, so statuses are read from disk first; failure
     * calls didRequestError.
     */
    override fun request(): Job {
        return ApiClient.requestList(
            "movie/downloadList",
            VideoBean::class.java,
            hashMapOf(
                Pair("page", getCurrentPage().toString())
            ),
            RequestCompleteCallback(this),
            { didRequestError() },
            true
        )
    }

    override fun registerItemChildEvent() {
        registerItemChildClick(R.id.btnDelete, R.id.llContent, R.id.btn_retry, R.id.btn_play)
    }

    override fun initView() {
        super.initView()
        getAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDownload(eventDownload: EventDownload) {
        val info = eventDownload.downloadVideoInfo
        // The row is found by task_id, and only the first match is updated.
        val index = getAdapter().data.indexOfFirst {
            it.task_id == info.task_id
        }
        // Events for tasks that are not in the loaded list are dropped.
        if (index == -1) {
            return
        }
        val item = getAdapter().data[index] as VideoBean
        item.downloadStatus = info.status
        item.downloadSuccessCount = info.successCount
        // The total is the number of file entries in the event, the same denominator that
        // DownloadStatusLoader uses.
        item.downloadTotal = info.files.size
        // The CODE_PROGERSS payload routes this change to bindItemPayLoads instead of a full
        // bindItem.
        getAdapter().notifyItemChanged(index, CODE_PROGERSS)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so download events are delivered
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val defaultType = 0
    }
}
