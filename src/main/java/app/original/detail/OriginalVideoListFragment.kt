/*
 * Shows a paged list of videos from the "movie/search" endpoint, filtered by JSON passed in the
 * fragment's "filter" argument. The base list fragment calls request for each page. request writes
 * the current page into the filter map and reports back through didRequestComplete or
 * didRequestError. Each row binds cover, name, time and description, and a tap opens a link for ad
 * rows or the video's detail screen otherwise.
 */
package app.original.detail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import base.view.RoundOutlineProvider
import app.util.links.LinkRouter
import app.net.ApiClient
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV
import com.ralsatia.qz.witdget.list.BaseListFragment
import kotlinx.coroutines.Job

class OriginalVideoListFragment : BaseListFragment<Any>() {
    override fun bindItem(holder: BaseViewHolder, item: Any?) {
        // The cast throws if the adapter holds anything other than a VideoBean.
        item as VideoBean
        holder.getView<ImageView>(R.id.ivCover).apply {
            Glide.with(requireContext()).load(item.img).centerCrop().into(this)
            // The outline and clipToOutline round the cover's corners, and setting them on every
            // bind applies them to recycled views too.
            outlineProvider = RoundOutlineProvider(5.0)
            clipToOutline = true
        }

        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvTime, item.show_at)
        holder.setText(R.id.tvDes, item.description)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDecorationV(40)
    }

    override fun getLeftPadding(): Double {
        return 0.0
    }

    override fun getRightPadding(): Double {
        return 0.0
    }

    override fun getTopPadding(): Double {
        return 15.0
    }

    override fun getBottomPadding(): Double {
        return 15.0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        GlideUtils.onViewClick(view)
        val bean = adapter.getItem(position) as VideoBean
        if (bean.item_type == "ad") {
            LinkRouter.openUrl(requireContext(), bean.link)
        } else {
            VideoDetailActivity.start(requireContext(), bean.id)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_original
    }

    /**
     * Parsed once on first use, and the same map is then changed on every request, so its "page"
     * entry is overwritten each time rather than added to.
     */
    private val filterParams by lazy {
        JSON.parseObject(arguments?.getString("filter"), HashMap::class.java) as HashMap<String, Any>
    }

    override fun request(): Job {
        filterParams["page"] = currentPage
        return ApiClient.requestList("movie/search", VideoBean::class.java, filterParams, {
            didRequestComplete(it)
        }, {
            didRequestError()
        })
    }

}
