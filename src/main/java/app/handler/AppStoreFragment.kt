/*
 * Shows a paged list of apps from the "system/appStore" endpoint. request() sends the current
 * page, bindItem fills each row from an AppBean, and a tap on a row's download button opens that
 * app's Android link through LinkRouter. The base list fragment owns paging and the Job that
 * request() returns, and results come back through didRequestComplete or didRequestError.
 */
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Job

class AppStoreFragment : BaseListFragment<Any>() {

    private val helper by lazy { RxPermissions(this) }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Any) {
        // The base class types items as Any, so this cast assumes that only AppBean rows reach
        // this list, which holds because request() asks for AppBean.
        val bean = item as AppBean
        holder.setText(R.id.tvName, bean.name)
        holder.setText(R.id.tvClick, "${bean.download}次下载")
        holder.setText(R.id.tvDes, bean.description)

        Glide.with(requireContext())
            .load(bean.image)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(10))
            .into(holder.getView<ImageView>(R.id.ivImg))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // btnDownload is the only registered child, so every child click here is a download tap.
        val item = adapter.getItem(position) as AppBean
        LinkRouter.openUrl(requireContext(), item.android_url)
    }

    override fun registerItemChildEvent() {
        registerItemChildClick(R.id.btnDownload)
    }

    override fun getItemLayoutId(): Int = R.layout.item_appstore

    override fun request(): Job {
        return ApiClient.requestList("system/appStore", AppBean::class.java, HashMap<String, String>().apply {
            put("page", currentPage.toString())
        }, {
            didRequestComplete(it)
        }, {
            didRequestError()
        })
    }

}
