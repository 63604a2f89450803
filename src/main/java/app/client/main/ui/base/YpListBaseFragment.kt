/*
 * Shows a paged list of yp items. Each page request posts the shared filter object with its page
 * number set from the base list, and the result or the failure goes back to the base list through
 * didRequestComplete or didRequestError. Subclasses change the filters by overriding buildRequest,
 * which is called on the first request only.
 */
package app.client.main.ui.base

import android.widget.ImageView
import app.net.ApiClient
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.request.YpRequest
import com.ralsatia.qz.bean.response.YpBean
import com.ralsatia.qz.witdget.list.BaseListFragment
import kotlinx.coroutines.Job

/**
 * Paged list of yp posts ("yp/search" with the filters of buildRequest()). The request object is
 * built once and reused, so only its page changes between pages.
 */
open class YpListBaseFragment : BaseListFragment<YpBean>() {

    private var params: YpRequest? = null

    open fun buildRequest(): YpRequest = YpRequest()

    /**
     * Builds the request once and keeps it, so later pages overwrite only its page field.
     */
    fun createParams(): YpRequest = params ?: buildRequest().also { params = it }

    override fun getItemLayoutId(): Int = R.layout.item_yp

    override fun bindItem(holder: BaseViewHolder, item: YpBean) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvBase, item.base)
            .setText(R.id.tvSpend, item.spend)
            .setText(R.id.tvFavorite, item.favorite_str)
            .setText(R.id.tvNum, item.files_num_str)
        Glide.with(holder.itemView).load(item.img).centerCrop().into(holder.getView<ImageView>(R.id.ivCover))
        holder.itemView.isSelected = item.isSelect
    }

    override fun request(): Job? {
        val request = createParams()
        // The page is sent as text, so page 2 becomes "2".
        request.page = getCurrentPage().toString()
        return ApiClient.requestList(
            "yp/search",
            YpBean::class.java,
            request,
            success = { didRequestComplete(it) },
            error = { didRequestError() })
    }
}
