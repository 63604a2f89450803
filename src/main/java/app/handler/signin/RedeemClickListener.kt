/*
 * Handles taps on a child view of a points-goods list item by sending a redeem request for that
 * item.
 */
package app.handler.signin

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralsatia.qz.bean.SignInfoBean
import com.ralsatia.qz.ui.me.sign_in.SignInActivity
import app.net.ApiClient

class RedeemClickListener(
    private val activity: SignInActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as SignInfoBean.PointGoodsBean
        // Only an item whose can_redeem is exactly "y" sends a request; any other value, including
        // null or empty, makes the tap do nothing.
        if (!data.can_redeem.isNullOrEmpty() && data.can_redeem == "y") {
            // The request Job is kept on the activity, and RedeemSuccessHandler receives the
            // result.
            activity.pendingJob = ApiClient.request(
                "user/doRedeem",
                String::class.java,
                params = hashMapOf("id" to data.id),
                success = RedeemSuccessHandler(activity)
            )
        }
    }
}
