/*
 * Binds ActorBean items to item_hot_actor rows showing a circular avatar, name and works count,
 * and opens ActorDetailActivity for a tapped row with that bean under the "bean" extra.
 */
package app.search.actor

import android.content.Intent
import android.widget.ImageView
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.ActorBean
import com.ralsatia.qz.ui.search.actor.ActorDetailActivity

class ActorAdapter(val datas: List<ActorBean>) : BaseQuickAdapter<ActorBean, BaseViewHolder>(R.layout.item_hot_actor, datas as MutableList<ActorBean>) {

    init {
        // Set in init, so every instance opens the detail screen without the caller wiring a
        // listener; clickFeedback runs on the tapped view before the screen starts.
        this.setOnItemClickListener { adapter, view, position ->
            GlideUtils.clickFeedback(view)
            val bean = adapter.getItem(position) as ActorBean
            val intent = Intent(context, ActorDetailActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ActorBean) {
        // circleCrop shapes the loaded image into a circle before it is placed in ivAvatar.
        Glide.with(context).load(item.img).circleCrop().into(holder.getView<ImageView>(R.id.ivAvatar))

        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvNum, item.works_num_str)
    }
}
