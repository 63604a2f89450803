package app.handler

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.AppBean
import com.ralsatia.qz.witdget.list.BaseListFragment
import app.net.ApiClient
import app.util.links.LinkRouter
import b.k.a.a.p1.c0
import k.a.d1

/**
 * Paged list of apps in which only the download button reacts to taps.
 */
class AppStoreFragment : BaseListFragment() {

    private val helper by lazy { b.v.a.e(this) }

    /**
     * The download count is shown with a "次下载" suffix. The lint suppression covers that
     * concatenated text.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val bean = item as AppBean
        holder.setText(R.id.tvName, bean.name)
        holder.setText(R.id.tvClick, "${bean.download}次下载")
        holder.setText(R.id.tvDes, bean.description)

        c0.i1(requireContext())
            .load(bean.image)
            .b0()
            .Z(10)
            .into(holder.getView<ImageView>(R.id.ivImg))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = adapter.getItem(position) as AppBean
        // The tapped row's android_url is opened through LinkRouter.
        LinkRouter.openUrl(requireContext(), item.android_url)
    }

    /**
     * Only btnDownload is registered here, and super is not called.
     */
    override fun registerItemChildEvent() {
        registerItemChildClick(R.id.btnDownload)
    }

    override fun getItemLayoutId(): Int = R.layout.item_appstore

    override fun request(): d1 {
        // page is sent as a string of currentPage, which is read fresh on every request.
        return ApiClient.requestList("system/appStore", AppBean::class.java, HashMap<String, String>().apply {
            put("page", currentPage.toString())
        }, {
            didRequestComplete(it)
        }, {
            didRequestError()
        })
    }

}
