/*
 * Binds each invited-friend row of the share log with a circle-cropped avatar, the username and
 * the registration time.
 */
package app.handler

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.ShareLogBean
import com.ralsatia.qz.ui.me.ShareLogActivity
import com.bumptech.glide.Glide

class ShareLogAdapter(private val owner: ShareLogActivity, layoutResId: Int) :
    BaseQuickAdapter<ShareLogBean.ItemsBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ShareLogBean.ItemsBean) {
        // Glide is tied to the owning activity rather than to the row view, so each load follows
        // that activity's lifecycle.
        Glide.with(owner)
            .load(item.img)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.iv_avatar))
        helper.setText(R.id.tv_nick, item.username)
        helper.setText(R.id.tv_register, item.register_at)

    }


}
