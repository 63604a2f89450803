/*
 * Shows the VIP membership screen: a grid of privilege cards plus an exchange button and a buy
 * button that opens a bottom payment sheet. initData cancels any earlier request and starts a new
 * "user/buyVipInfo" request, giving the result to VipDataCallback and errors to
 * IgnoreExceptionCallback. The sheet reads the shared fields vipInfo, payments and selectedIndex.
 * This class never assigns these beyond their initial values, so other code must fill them before
 * a purchase can start. The request job is cancelled both before each new request and in
 * onDestroy.
 */
package com.ralsatia.qz.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DismissClickListener
import app.handler.GroupTag
import app.handler.IgnoreExceptionCallback
import app.handler.ItemCardAdapter
import app.handler.VipBuyClickListener
import app.handler.VipChatClickListener
import app.handler.VipDataCallback
import app.net.ApiClient
import app.ui.adapter.PayAdapter
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.response.PaymentBean
import com.ralsatia.qz.bean.response.VipBean
import com.ralsatia.qz.databinding.ActivityVipBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

@SuppressLint("SetTextI18n")
class VipActivity : BaseActivity<ActivityVipBinding>() {

    var requestJob: Job? = null

    @JvmField
    var vipInfo: VipBean? = null
    @JvmField
    var payments: List<PaymentBean>? = null

    /**
     * Lets content draw under the status bar and uses light status-bar icons; initView then pads
     * the title bar so it sits below the status bar.
     */
    override fun createStatusBarConfig(): ImmersionBar =
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.bgColor)
            .statusBarDarkFont(false)


    override fun initData() {
        // Cancelling first means at most one info request from this activity is in flight at a
        // time.
        cancelJob(requestJob)
        requestJob = ApiClient.request(
            "user/buyVipInfo",
            VipBean::class.java,
            null,
            VipDataCallback(this),
            IgnoreExceptionCallback.instance
        )

        // lastClickTime is captured by the listener, so each button keeps its own throttle state.
        var lastClickTime = 0L
        binding.buy.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastClickTime
            // The timestamp is refreshed even when the click is ignored. Taps at 2000, 3000 and
            // 4000 ms after a first tap are each only 1000 ms apart, so all of them are dropped.
            lastClickTime = System.currentTimeMillis()
            if (elapsed < 1500L) return@setOnClickListener

            // -1 means no plan is chosen, and the tap does nothing.
            if (selectedIndex >= 0) {
                val payDialog = CustomDialog.build()
                payDialog.setCustomView(object : PayDialogConfig() {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvPrice = v.findViewById<TextView>(R.id.tvPrice)
                        val rv = v.findViewById<RecyclerView>(R.id.rv)
                        val groupBean =
                            vipInfo?.groups?.let { vipInfo?.let { bean -> it[selectedIndex] } }

                        // Each sheet button gets its own LongRef starting at 0, so their click
                        // times are kept separately.
                        val closeClickTime = Ref.LongRef()
                        closeClickTime.element = 0L
                        v.findViewById<View>(R.id.btnClose).setOnClickListener(
                            DismissClickListener(0, closeClickTime, dialog)
                        )

                        val onlineClickTime = Ref.LongRef()
                        onlineClickTime.element = 0L
                        v.findViewById<View>(R.id.online).setOnClickListener(
                            VipChatClickListener(onlineClickTime, this, dialog)
                        )

                        val tvTips = v.findViewById<TextView>(R.id.tvTips)
                        tvTips.text = vipInfo?.tips

                        // Returning here still leaves the tips, close and online handlers in
                        // place, but the price and the payment list stay unset.
                        groupBean ?: return

                        tvPrice.text = "${groupBean.name}(¥${groupBean.price}元)"
                        rv.layoutManager =
                            LinearLayoutManager(rv.context)
                        rv.adapter = payAdapter
                        // A method is kept if its can_use_amount is "unlimit" or its
                        // comma-separated list contains the price. For example, "30,50" with price
                        // "50" is kept, while "30,60" is dropped.
                        val amount = groupBean.price
                        // 只保留可用于当前价格的支付方式
                        val list = payments?.filter { payment ->
                            payment.can_use_amount == "unlimit" || payment.can_use_amount.split(",")
                                .contains(amount)
                        } as ArrayList<PaymentBean>

                        // The first matching method is preselected. payAdapter is reused across
                        // openings, so on an empty list its old selectedPosition is left
                        // unchanged.
                        if (list.isNotEmpty()) {
                            payAdapter.selectedPosition = 0
                        }

                        // This replaces the list from any earlier opening of the sheet.
                        payAdapter.setList(list)
                        val payClickTime = Ref.LongRef()
                        payClickTime.element = 0L
                        v.findViewById<View>(R.id.pay).setOnClickListener(
                            VipBuyClickListener(
                                payClickTime,
                                groupBean,
                                this,
                                tvPrice,
                                rv,
                                v,
                                dialog
                            )
                        )

                    }
                })
                // ARGB with alpha 0x80 gives a half-transparent black mask. toInt is needed
                // because the literal exceeds Int range.
                payDialog.setMaskColor(0x80000000.toInt())
                payDialog.setAlign(CustomDialog.ALIGN.BOTTOM)
                payDialog.show()
            }
        }
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this@VipActivity, getTitleBar())
        var lastClickTime = 0L
        binding.exchange.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (elapsed < 1500L) return@setOnClickListener
            startActivity(
                Intent(
                    this@VipActivity,
                    ExchangeActivity::class.java
                )
            )
        }
        // Three privilege cards per row; the items come only from updateListForType.
        binding.rvTq.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = privilegeAdapter
        }
    }

    // 业务类型常量
    companion object {
        const val VIP_TYPE_EXTENDED = "5"     // 扩展类型 - 业务类型: 5

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    /**
     * The three lists build on one another: the defaults hold four cards, the extended list adds a
     * fifth, and the full list adds a sixth.
     */
    val defaultPrivileges by lazy {
        listOf(
            GroupTag(R.drawable.vip_tq_wxgy, "无限观影", "会员优选\n视频无限观看"),
            GroupTag(R.drawable.vip_tq_sl, "私信聊天", "发表评论\n深夜看片不再寂寞"),
            GroupTag(R.drawable.vip_tq_gs, "高速专线", "高速专线\n加速不卡顿"),
            GroupTag(R.drawable.vip_tq_lx, "离线缓存", "缓存本地\n断网也能看大片")
        )
    }

    private val extendedPrivileges by lazy {
        listOf(
            GroupTag(R.drawable.vip_tq_wxgy, "无限观影", "会员优选\n视频无限观看"),
            GroupTag(R.drawable.vip_tq_sl, "私信聊天", "发表评论\n深夜看片不再寂寞"),
            GroupTag(R.drawable.vip_tq_gs, "高速专线", "高速专线\n加速不卡顿"),
            GroupTag(R.drawable.vip_tq_lx, "离线缓存", "缓存本地\n断网也能看大片"),
            GroupTag(R.drawable.vip_tq_lf, "楼凤外围资源", "送全国楼\n凤外围资源")
        )
    }

    private val fullPrivileges by lazy {
        listOf(
            GroupTag(R.drawable.vip_tq_wxgy, "无限观影", "会员优选\n视频无限观看"),
            GroupTag(R.drawable.vip_tq_sl, "私信聊天", "发表评论\n深夜看片不再寂寞"),
            GroupTag(R.drawable.vip_tq_gs, "高速专线", "高速专线\n加速不卡顿"),
            GroupTag(R.drawable.vip_tq_lx, "离线缓存", "缓存本地\n断网也能看大片"),
            GroupTag(R.drawable.vip_tq_lf, "楼凤外围资源", "送全国楼\n凤外围资源"),
            GroupTag(R.drawable.vip_tq_jb, "观影特权", "所有金币\n视频免费观看")
        )
    }

    /**
     * One adapter is shared by rvTq and updateListForType, so setList there redraws the grid
     * directly.
     */
    val privilegeAdapter by lazy {
        ItemCardAdapter(R.layout.item_tq)
    }

    /**
     * 根据业务类型切换特权列表
     */
    fun updateListForType(newType: String) {

        // Types "0" to "4" get four cards and "5" gets five. Every other string, including an
        // empty one, gets all six.
        val currentList = when (newType) {
            "0", "1", "2", "3", "4" -> defaultPrivileges
            VIP_TYPE_EXTENDED -> extendedPrivileges
            else -> fullPrivileges
        }
        privilegeAdapter.setList(currentList)
    }

    /**
     * This indexes into vipInfo.groups when the sheet binds; -1 blocks the buy button.
     */
    @JvmField
    var selectedIndex = -1

    /**
     * The adapter is created lazily once and then bound to every payment sheet this activity
     * opens.
     */
    val payAdapter by lazy {
        PayAdapter()
    }

    /**
     * Binds the dialog_pay layout. Its instance is passed as `this` to the sheet's click
     * listeners, which can reach the outer activity through activity.
     */
    abstract inner class PayDialogConfig : OnBindView<CustomDialog>(R.layout.dialog_pay) {
        val activity: VipActivity get() = this@VipActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a request that is still running, so its callback does not run after the screen
        // is destroyed.
        cancelJob(requestJob, null)
    }
}
