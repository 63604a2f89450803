/*
 * Handles the confirm tap in the VIP purchase payment dialog. A tap within 1.5 seconds of the last
 * one, kept in the shared LongRef, is ignored. Otherwise it needs both a VIP group index and a
 * payment method to be selected in the activity. It then shows a progress dialog, posts the group
 * and payment ids to the buy-VIP endpoint with callbacks bound to the activity, and dismisses the
 * dialog.
 */
package app.handler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ralsatia.qz.bean.response.PayBean
import com.ralsatia.qz.bean.response.PaymentBean
import com.ralsatia.qz.bean.response.VipGroupBean
import com.ralsatia.qz.ui.me.VipActivity
import kotlin.jvm.internal.Ref

class VipBuyClickListener(
    private val clickThrottle: Ref.LongRef,
    private val group: VipGroupBean,
    private val outerHolder: VipActivity.PayDialogConfig,
    titleView: TextView,
    listView: RecyclerView,
    dividerView: View,
    private val dialog: CustomDialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val lastClick = clickThrottle.element
        clickThrottle.element = System.currentTimeMillis()
        if (now - lastClick < 1500) {
            return
        }
        val activity = outerHolder.activity
        // If either index is negative, nothing is sent and the dialog stays open.
        if (activity.selectedIndex < 0 || activity.payAdapter.selectedPosition < 0) {
            return
        }
        // The id sent comes from the group passed to the constructor, not from selectedIndex.
        val groupId = this.group.id
        val paymentId = this.outerHolder.activity.payAdapter
            .getItem(this.outerHolder.activity.payAdapter.selectedPosition) as PaymentBean
        val paymentId2 = paymentId.payment_id
        activity.showDialog("正在支付……", false)
        ApiClient.request(
            "user/doBuyVip", PayBean::class.java,
            hashMapOf<String, Any>("group_id" to groupId, "payment_id" to paymentId2),
            VipBuyCallback(activity),
            VipErrorCallback(activity)
        )
        if (this.dialog != null) {
            this.dialog.dismiss()
        }
    }
}
