/*
 * Handles the confirm tap in the wallet recharge payment dialog. A tap within 1.5 seconds of the
 * previous one is ignored, with the last tap time kept in the shared LongRef. Otherwise it reads
 * the payment method selected in the activity's pay adapter and shows a progress dialog. It then
 * posts the product and payment ids to the recharge endpoint, with success and error callbacks
 * bound to the activity, and dismisses the dialog.
 */
package app.handler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ralsatia.qz.bean.response.PayBean
import com.ralsatia.qz.bean.response.PaymentBean
import com.ralsatia.qz.bean.response.ProductBean
import com.ralsatia.qz.ui.me.WalletActivity
import kotlin.jvm.internal.Ref

class RechargeClickListener(
    private val clickThrottle: Ref.LongRef,
    private val product: ProductBean,
    private val outerHolder: WalletActivity.PayDialogHolder,
    titleView: TextView,
    priceView: TextView,
    listView: RecyclerView,
    dividerView: View,
    private val dialog: CustomDialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val lastClick = clickThrottle.element
        // The time is stored before the check, so a rejected tap also restarts the window. With
        // taps at 1000 and 2000 ms, the second is rejected because 2000 − 1000 < 1500.
        clickThrottle.element = System.currentTimeMillis()
        if (now - lastClick < 1500) {
            return
        }
        // A negative position means no payment method is chosen, so nothing is sent and the dialog
        // stays open.
        if (outerHolder.activity.payAdapter.selectedPosition >= 0) {
            val activity = outerHolder.activity
            val productId = product.id
            val paymentId =
                (outerHolder.activity.payAdapter.getItem(outerHolder.activity.payAdapter.selectedPosition) as PaymentBean).payment_id
            activity.showDialog("正在支付……", false)
            ApiClient.request(
                "user/doRecharge", PayBean::class.java,
                hashMapOf<String, Any>("product_id" to productId, "payment_id" to paymentId),
                WalletBuyCallback(activity),
                WalletErrorCallback(activity)
            )
            dialog?.dismiss()
        }
    }
}
