/*
 * Lists either the user's fans or the users they follow, chosen by type. initView turns type into
 * the endpoint URL, request() posts the current page to it, and bindItem fills each row with
 * avatar, name, follow state, address and a horizontal tag strip. A tap on the avatar opens that
 * user's home page, and a tap on the other registered child opens a chat. type must be set before
 * initView runs, because it is lateinit and is read there and in getEmptyTips.
 */
package app.handler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.FansBean
import com.ralsatia.qz.ui.chat.ChatActivity
import com.ralsatia.qz.ui.userhome.UserHomeActivity
import com.ralsatia.qz.witdget.list.BaseListFragment
import app.net.ApiClient
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class FansFragment : BaseListFragment<Any>() {

    companion object {
        const val FIRST_PAGE = 0
    }

    lateinit var type: String
    private lateinit var url: String
    /**
     * One map is reused for every request, and request() overwrites its page entry each time.
     */
    private val params by lazy { HashMapFactory() as HashMap<Any, Any> }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val bean = item as FansBean
        Glide.with(requireContext())
            .load(bean.img)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.ivAvatar))

        holder.getView<TextView>(R.id.tvName).text = bean.nickname

        holder.getView<TextView>(R.id.btnFollow).apply {
            // Only the exact value "y" marks the user as followed. Null, empty or any other value
            // shows the unfollowed label and the unselected state.
            isSelected = !bean.has_follow.isNullOrEmpty() && bean.has_follow == "y"
            text = if (!bean.has_follow.isNullOrEmpty() && bean.has_follow == "y") {
                "已关注"
            } else {
                "关注"
            }
            // Click handling on the follow button starts with no previous click time
            val lastClick = Ref.LongRef()
            lastClick.element = 0L
            // Each bind makes a new LongRef and listener, so click-time state does not carry over
            // when a recycled row shows another user.
            setOnClickListener(FollowClickListener(lastClick, this, this@FansFragment, bean))
        }

        holder.setText(R.id.tvAddress, bean.address)
        // The address view is hidden, not just blanked, when the address is null or empty.
        holder.setGone(R.id.tvAddress, bean.address.isNullOrEmpty())
        val rvTags = holder.getView<RecyclerView>(R.id.rvTag)
        val lm = LinearLayoutManager(requireContext())
        lm.orientation = RecyclerView.HORIZONTAL
        rvTags.layoutManager = lm
        rvTags.adapter = TagAdapter(bean.tags)
    }

    override fun getItemLayoutId(): Int = R.layout.item_fans

    override fun getEmptyIco(): Int = R.drawable.ic_empty_fans

    override fun getEmptyTips(): String {
        // When type is "fans", this returns "还没有粉丝哦". Any other value returns "还没有关注用户哦".
        return if (type == "fans") {
            "还没有粉丝哦"
        } else {
            "还没有关注用户哦"
        }
    }

    override fun initView() {
        // Any type other than "fans" selects the follow endpoint.
        url = if (type == "fans") {
            "user/fans"
        } else {
            "user/follow"
        }
        // request() reads the lateinit url, so url is assigned before the base setup runs.
        super.initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = adapter.getItem(position) as FansBean
        when (view.id) {
            R.id.ivAvatar -> {
                UserHomeActivity.start(requireContext(), item.id)
            }
            else -> {
                // This branch handles btnOnline, the only other registered child.
                ChatActivity.start(requireContext(), item.id, item.nickname)
            }
        }
    }

    override fun registerItemChildEvent() {
        super.registerItemChildEvent()
        registerItemChildClick(R.id.ivAvatar, R.id.btnOnline)
    }

    override fun request(): Job {
        params.put("page", currentPage)
        return ApiClient.requestList(
            url,
            FansBean::class.java,
            params,
            { didRequestComplete(it) },
            { didRequestError() }
        )
    }
}
