/*
 * Runs a wallet screen. Every resume calls loadWallet, which requests "user/recharge", keeps the
 * WalletBean and its payment methods, and fills the balance, tips, optional ad and a three-column
 * product grid whose first product is preselected. The pay button reads the adapter's selected
 * product and opens a bottom dialog whose payment list keeps only methods usable for that
 * product's price; RechargeClickListener, given the product and the dialog views, handles the pay
 * tap there. The wallet and payments fields are written by loadWallet and read later by the
 * dialog, so the dialog relies on a finished load.
 */
package com.ralsatia.qz.ui.me

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.action.PageStateView
import app.ui.adapter.PayAdapter
import app.net.ApiClient
import app.handler.WalletAdClickListener
import app.handler.ProductAdapter
import app.handler.RechargeClickListener
import app.handler.WalletChatClickListener
import app.handler.WalletItemClickListener
import app.kit.base.common.util.dp2px
import app.kit.base.common.util.sp2px
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.library_base.widget.layout.status.StatusLayout
import com.ralsatia.qz.bean.response.PaymentBean
import com.ralsatia.qz.bean.response.ProductBean
import com.ralsatia.qz.bean.response.WalletBean
import com.ralsatia.qz.databinding.ActivityWalletBinding
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration
import com.ralsatia.daxiang.saohuo.R
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class WalletActivity : BaseActivity<ActivityWalletBinding>(), PageStateView {
    /**
     * Holds the running wallet request so loadWallet can cancel it before starting a new one when
     * resumes come close together.
     */
    private var rechargeJob: Job? = null
    /**
     * Last loaded response; stays null until the first success, and then the dialog's tips text is
     * set to null.
     */
    private var wallet: WalletBean? = null
    /**
     * Replaced only when a response has a non-empty list, so an empty or missing list keeps the
     * methods from the previous load.
     */
    private var payments: List<PaymentBean>? = null
    /**
     * Child clicks on each item's llRoot go to WalletItemClickListener, which is given this
     * adapter and the activity; selectedPosition is read by the pay button.
     */
    private val productAdapter by lazy {
        ProductAdapter(R.layout.item_wallet).apply {
            addChildClickViewIds(R.id.llRoot)
            setOnItemChildClickListener(WalletItemClickListener(this,this@WalletActivity))
        }
    }

    val payAdapter by lazy { PayAdapter() }

    /**
     * Shows the bottom bar with a two-line summary of the chosen product, styled by character
     * offsets into the text.
     */
    fun showProductInfo(bean: ProductBean){
        binding.bottom.visibility = View.VISIBLE
        val text = "充值金币：${bean.name}\n${bean.gift_num_str}"
        val span = SpannableStringBuilder(text)
        // The label "充值金币：" is 5 characters, so for name "100" the size span covers 0..9 (label,
        // name and newline), white covers 0..4 (label without colon) and pink covers 5..8 (the
        // name alone).
        span.setSpan(AbsoluteSizeSpan(context.sp2px(16f)), 0, 6 + bean.name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#ff0562")), 5, bean.name.length + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvPrice.text = span
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.statusLayout
    }

    override fun initView() {
        binding.rv.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = productAdapter
            // Guards against stacking a second spacing decoration if initView runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridItemDecoration.Builder(context)
                        .color(R.color.transparent)
                        .horSize(context.dp2px(5.0))
                        .verSize(context.dp2px(5.0))
                        .showHeadDivider(true)
                        .showLastDivider(true)
                        .isExistHead(false)
                        .build()
                )
            }
        }
        // Captured by the listener below; starting at 0 makes the first tap's interval large
        // enough to pass.
        var lastClickTime = 0L
        binding.btnBill.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastClickTime
            lastClickTime = System.currentTimeMillis()
            // The time is stored even for ignored taps, so taps at 1000 ms and 2000 ms leave the
            // second one ignored (1000 < 1500).
            if (interval < 1500) return@setOnClickListener
            startActivity(Intent(this@WalletActivity, WalletBillActivity::class.java))
        }
    }

    override fun initData() {
        var lastClickTime = 0L
        binding.pay.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500) return@setOnClickListener
            // Taps do nothing until a product is selected.
            if (productAdapter.selectedPosition >= 0) {
                val payDialog = CustomDialog.build()
                payDialog.setCustomView(object : PayDialogHolder() {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvPrice = v.findViewById<TextView>(R.id.tvPrice)
                        val tag = v.findViewById<TextView>(R.id.tag)
                        val rv = v.findViewById<RecyclerView>(R.id.rv)
                        // If the item is null, the dialog still shows but gets no price, payment
                        // list or pay listener.
                        val item = productAdapter.getItem(productAdapter.selectedPosition) as ProductBean?
                        var lastCloseTime = 0L
                        // Uses the same 1.5 second rule as the screen's buttons, with its own
                        // timestamp per dialog.
                        v.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                            val now = System.currentTimeMillis()
                            val closeInterval = now - lastCloseTime
                            lastCloseTime = System.currentTimeMillis()
                            if (closeInterval < 1500) return@setOnClickListener
                            dialog.dismiss()
                        }

                        // Each listener here gets a new mutable long holder, the holder (which
                        // exposes the activity) and the dialog.
                        v.findViewById<TextView>(R.id.online).setOnClickListener(WalletChatClickListener(Ref.LongRef(), this, dialog))
                        v.findViewById<TextView>(R.id.tvTips).text = wallet?.pay_tips

                        item?.let {
                            tag.text = it.gift_num_str
                            tvPrice.text = "${it.name}(¥${it.price}元)"
                            rv.layoutManager = LinearLayoutManager(rv.context)
                            rv.adapter = payAdapter

                            val price = it.price

                            // 只保留可用于该金额的支付方式
                            val list = payments?.filter { pay ->
                                if (pay.can_use_amount != "unlimit") {
                                    // can_use_amount is "unlimit" or a comma-separated list
                                    // matched by exact string: "50,100" keeps a method for price
                                    // "100" and drops it for "200".
                                    pay.can_use_amount.split(",").contains(price)
                                } else true
                            }

                            // Preselects the first method only when at least one matches; if
                            // payments was never set, list is null.
                            if (list?.isNotEmpty() == true) {
                                payAdapter.selectedPosition = 0
                            }
                            payAdapter.setList(list)

                            // The pay listener receives the product plus the dialog's views and
                            // the dialog itself.
                            v.findViewById<View>(R.id.pay).setOnClickListener(
                                RechargeClickListener(Ref.LongRef(), it, this, tag, tvPrice, rv, v, dialog)
                            )
                        }
                    }
                })
                // 0x80000000 is a Long literal; toInt keeps its bits, giving a half-transparent
                // black mask.
                payDialog.setMaskColor(0x80000000.toInt())
                payDialog.setAlign(CustomDialog.ALIGN.BOTTOM)
                payDialog.show()
            }
        }
    }

    private fun loadWallet() {
        // Cancels any earlier request so an older response cannot overwrite a newer one.
        cancelJob(rechargeJob)
        rechargeJob = ApiClient.request("user/recharge", WalletBean::class.java,
            success = {
                hideLoading()
                it?.let { bean ->
                    wallet = bean
                    // When an ad is present it is loaded centre-cropped and the user block gets a
                    // 115 dp top margin to sit below it.
                    bean.ad?.let { ad ->
                        binding.ivAd.visibility = View.VISIBLE
                        binding.flAd.visibility = View.VISIBLE
                        Glide.with(this@WalletActivity).load(ad.content).centerCrop().into(binding.ivAd)
                        binding.ivAd.setOnClickListener(WalletAdClickListener(Ref.LongRef(), ad, this@WalletActivity))
                        // 有广告时下移用户信息区域
                        binding.clUser.run {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                setMargins(context.dp2px(15.0), context.dp2px(115.0), context.dp2px(15.0), 0)
                            }
                        }
                    }
                    // Puts the "注" marker on its own line above the server tips.
                    binding.tvTips.text = "注\n${bean.tips}"
                    val text = "${bean.user.balance}金币"
                    val span = SpannableStringBuilder(text)
                    // Only the balance digits are enlarged: for "120金币" the 30 sp span covers 0..3
                    // and "金币" keeps the default size.
                    span.setSpan(AbsoluteSizeSpan(context.sp2px(30f)), 0, bean.user.balance.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    binding.tvBalance.text = span
                    // 显示默认选择的充值信息
                    bean.products?.let { ps ->
                        if (ps.isNotEmpty()) {
                            // Each load resets the selection to the first product, so a choice
                            // made before leaving the screen is replaced.
                            productAdapter.selectedPosition = 0
                            showProductInfo(ps[0])
                        }
                    }
                    bean.payments?.let { ps ->
                        if (ps.isNotEmpty()) payments = bean.payments
                    }
                    // The list is set after selectedPosition so the preselection applies when
                    // items bind.
                    productAdapter.setList(bean.products)
                }
            },
            error = { showError { loadWallet() } }
        )
    }

    /**
     * Binds R.layout.dialog_pay and exposes the outer activity, so listeners given this holder can
     * reach the screen.
     */
    abstract inner class PayDialogHolder : OnBindView<CustomDialog>(R.layout.dialog_pay) {
        val activity: WalletActivity get() = this@WalletActivity
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the balance after returning from the bill, recharge or other
        // screens.
        loadWallet()
    }

    /**
     * The title bar's right action opens TxActivity.
     */
    override fun onRightClick(view: View?) {
        startActivity(Intent(this@WalletActivity, TxActivity::class.java))
    }
}
