/*
 * Lists actor search results: request() sends params to movie/actorSearch and passes the parsed
 * ActorBean list to didRequestComplete, or calls didRequestError on failure. With load-more and
 * auto refresh off, results load only when a caller fills params and calls refresh, as
 * SearchActorFragment does.
 */
package app.search.actor

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.net.ApiClient
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.ActorBean
import com.ralsatia.qz.ui.search.actor.ActorDetailActivity
import com.ralsatia.qz.witdget.list.BaseListFragment
import kotlinx.coroutines.Job

class ActorListFragment : BaseListFragment<Any>() {
    /**
     * The same map is sent on every request; SearchActorFragment writes "keywords" here before
     * refreshing.
     */
    val params by lazy { hashMapOf<String, Any>() }

    override fun getItemLayoutId(): Int {
        return R.layout.item_actor
    }

    override fun request(): Job {
        return ApiClient.requestList("movie/actorSearch", ActorBean::class.java, params, {
            didRequestComplete(it)
        }, {
            didRequestError()
        })
    }

    override fun getLoadMoreEnable(): Boolean {
        return false
    }

    override fun autoRefresh(): Boolean {
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position) as ActorBean
        val context = requireContext()
        val intent = Intent(context, ActorDetailActivity::class.java)
        intent.putExtra("bean", item)
        context.startActivity(intent)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any?) {
        // Items arrive as Any, so this cast is needed before reading ActorBean fields, and it
        // throws on any other type.
        item as ActorBean
        Glide.with(requireContext()).load(item.img).circleCrop().into(holder.getView<ImageView>(R.id.ivAvatar))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvDes, item.nation)
        holder.setText(R.id.tvNum, item.works_num_str)
    }
}
