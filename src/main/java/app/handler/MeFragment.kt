/*
 * The fragment renders the signed-in user's profile page: avatar, name, follow and fan counts,
 * balance, VIP details, an optional ad banner and a support email. Views are first filled from the
 * cached MyApp.userInfo in initView. After that, onResume asks MeViewModel to reload, and the
 * observer registered in initData rebinds whenever userInfoLiveData emits. Every tappable view
 * gets its own ClickListener, whose integer code picks the destination and whose own timestamp
 * drops repeat taps. On the first resume a notice dialog is shown once, guarded by an MMKV flag.
 */
package app.handler

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.ralsatia.library_base.base.BaseViewModel
import com.ralsatia.library_base.base.BaseViewModelBindingFragment
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.UserInfoBean
import com.ralsatia.qz.databinding.FragmentMeBinding
import com.ralsatia.qz.ui.appointment.YpBillActivity
import com.ralsatia.qz.ui.chat.ChatActivity
import com.ralsatia.qz.ui.chat.MsgHomeActivity
import com.ralsatia.qz.ui.download.DownLoadActivity
import com.ralsatia.qz.ui.me.AppStoreActivity
import com.ralsatia.qz.ui.me.FansActivity
import com.ralsatia.qz.ui.me.HistoryActivity
import com.ralsatia.qz.ui.me.IDcardActivity
import com.ralsatia.qz.ui.me.MeViewModel
import com.ralsatia.qz.ui.me.ShareActivity
import com.ralsatia.qz.ui.me.VipActivity
import com.ralsatia.qz.ui.me.WalletActivity
import com.ralsatia.qz.ui.me.collect.CollectActivity
import com.ralsatia.qz.ui.me.settings.SettingsActivity
import com.ralsatia.qz.ui.me.sign_in.SignInActivity
import com.ralsatia.qz.ui.userhome.UserHomeActivity
import base.util.AppMmkv
import base.view.RoundOutlineProvider
import app.util.links.AppConstants
import com.bumptech.glide.Glide

class MeFragment : BaseViewModelBindingFragment<FragmentMeBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The viewModels delegate creates MeViewModel lazily and scopes it to this fragment. It is
     * public because ClickListener code 6 reads its LiveData through the fragment reference.
     */
    val viewModel by viewModels<MeViewModel>()

    /**
     * The base class gets its view model from here, so this must return the same instance the
     * delegate holds.
     */
    override fun viewModelInstance(): BaseViewModel {
        return viewModel
    }

    /**
     * Each code from 0 to 16 is used exactly once. Both ivSettings (8) and ivAvatar (9) open
     * SettingsActivity. setTitleBar adjusts llTitle so it sits below the status bar.
     */
    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.llTitle)
        binding.ivSettings.setOnClickListener(ClickListener(this, 8))
        binding.ivAvatar.setOnClickListener(ClickListener(this, 9))
        binding.llShare.setOnClickListener(ClickListener(this, 10))
        binding.llVip.setOnClickListener(ClickListener(this, 11))
        binding.llPoint.setOnClickListener(ClickListener(this, 12))
        binding.tvFans.setOnClickListener(ClickListener(this, 13))
        binding.tvFollow.setOnClickListener(ClickListener(this, 14))
        binding.stbHistory.setOnClickListener(ClickListener(this, 15))
        binding.stbCollect.setOnClickListener(ClickListener(this, 16))
        binding.stbAppstore.setOnClickListener(ClickListener(this, 0))
        binding.stbOnline.setOnClickListener(ClickListener(this, 1))
        binding.ivMsg.setOnClickListener(ClickListener(this, 2))
        binding.stbJf.setOnClickListener(ClickListener(this, 3))
        binding.stbDownload.setOnClickListener(ClickListener(this, 4))
        binding.stbDd.setOnClickListener(ClickListener(this, 5))
        binding.btnHome.setOnClickListener(ClickListener(this, 6))
        binding.tvEmail.setOnClickListener(ClickListener(this, 7))
        // Binding the cached bean right away fills the screen before the network reload in
        // onResume answers. When the cache is null, the views keep their layout defaults until the
        // LiveData emits.
        MyApp.userInfo?.let {
            bindUserInfo(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(bean: UserInfoBean) {
        Glide.with(attachActivity).load(bean.img).circleCrop().into(binding.ivAvatar)
        binding.tvName.text = bean.nickname
        binding.tvFollow.text = "关注：${bean.follow}"
        binding.tvFans.text = "粉丝：${bean.fans}"
        binding.tvGroupName.text = bean.group_name
        binding.tvPlayerTip.text = bean.can_play_tips
        binding.tvDownloadTip.text = bean.can_cache_tips
        binding.tvCouponTip.text = bean.ticket_num
        binding.tvPointNum.text = "余额：${bean.balance}"
        binding.tvShareNum.text = "已推广：${bean.share_num}人"
        binding.tvVipEnd.text = bean.group_end_time
        val ad = bean.ad
        // The ad block runs only when bean.ad is non-null. Otherwise ivAd keeps whatever image and
        // outline it already had.
        if (ad != null) {
            Glide.with(attachActivity).load(ad.content).into(binding.ivAd)
            // The rounded outline only crops the image because clipToOutline is also set to true.
            binding.ivAd.outlineProvider = RoundOutlineProvider(5.0)
            binding.ivAd.clipToOutline = true
        }
        // Html.fromHtml turns the font tag into a colored span, so only the address part of the
        // label is tinted.
        binding.tvEmail.text = Html.fromHtml("官方邮箱：<font color='#e00d87'>${AppConstants.supportEmail}</font>")
    }

    override fun initData() {
        super.initData()
        // Passing the fragment as LifecycleOwner means the observer only receives values while the
        // fragment is at least started. It is removed when the fragment is destroyed.
        viewModel.userInfoLiveData.observe(this)
        {
            bindUserInfo(it)
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // decodeBool defaults to true, so the dialog appears when the key has never been stored.
        // It is gated on the first resume of this fragment.
        if (first && AppMmkv.mmkv.decodeBool("save_account", true)) {
            // The flag is cleared before the dialog is shown. The prompt therefore appears only
            // once, even if the user cancels it or the app is killed while it is open.
            AppMmkv.mmkv.encode("save_account", false)
            // One-time prompt; confirming opens the ID card page
            val dialog = com.kongzue.dialogx.dialogs.MessageDialog("温馨提示", AppConstants.noticeText, "确定", "取消")
            dialog.show()
            // The listener is attached after show(); only the confirm button gets a handler here.
            dialog.setOkButtonClickListener(object : com.kongzue.dialogx.interfaces.OnDialogButtonClickListener<com.kongzue.dialogx.dialogs.MessageDialog> {
                override fun onClick(baseDialog: com.kongzue.dialogx.dialogs.MessageDialog?, view: View?): Boolean {
                    IDcardActivity.start(requireContext())
                    return false
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // This reload runs on every resume, not just the first. Returning from pages such as
        // wallet or VIP therefore refreshes balance and group data through the observer.
        viewModel.loadUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each instance keeps its own lastClickTime, so the tap guard is per view. A fast tap on one
     * view does not block a different view.
     */
    private class ClickListener(private val fragment: MeFragment, private val clickType: Int) :
        View.OnClickListener {
        /**
         * Starting at 0 makes the first tap's elapsed time equal to the current epoch time, so the
         * first tap always passes the 1500 ms check.
         */
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            when (clickType) {
                16 -> {
                    // lastClickTime is updated even when the tap is rejected, so a steady stream
                    // of taps keeps extending the block. With taps at 0, 1000 and 2000 ms after a
                    // passed tap, each gap is 1000 ms and both later taps are dropped. The same
                    // pattern repeats in every branch below.
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                CollectActivity::class.java
                            )
                        )
                    }
                }
                15 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                HistoryActivity::class.java
                            )
                        )
                    }
                }
                14 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        // FansActivity serves both lists. The "type" extra selects "follow" here
                        // and "fans" in code 13.
                        Intent(fragment.requireContext(), FansActivity::class.java).apply {
                            putExtra("type", "follow")
                        }.let(fragment.requireContext()::startActivity)
                    }
                }
                13 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        Intent(fragment.requireContext(), FansActivity::class.java).apply {
                            putExtra("type", "fans")
                        }.let(fragment.requireContext()::startActivity)
                    }
                }
                12 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                WalletActivity::class.java
                            )
                        )
                    }
                }
                11 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        // VIP and share pages are opened through their own companion helpers
                        // rather than a bare Intent, so any extras they need are set there.
                        VipActivity.launch(fragment.requireContext())
                    }
                }
                10 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        ShareActivity.start(fragment.requireContext())
                    }
                }
                9 -> {
                    //用户头像
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext()
                            .startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    SettingsActivity::class.java
                                )
                            )
                    }
                }
                8 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext()
                            .startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    SettingsActivity::class.java
                                )
                            )
                    }
                }
                7 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        // The clipboard service is fetched from the hosting activity.
                        // requireActivity throws if the fragment is detached when the tap arrives.
                        fragment.requireActivity().run {
                            val clipboard =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip =
                                ClipData.newPlainText(AppConstants.supportEmail, AppConstants.supportEmail)
                            clipboard.setPrimaryClip(clip)
                            // PopTip shows a short confirmation once the clip has been set.
                            com.kongzue.dialogx.dialogs.PopTip.show("复制成功,快去联系小官吧!")
                        }
                    }
                }
                6 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        val userInfo =
                            fragment.viewModel.userInfoLiveData.value
                        if (userInfo != null)
                            UserHomeActivity.start(fragment.requireContext(), userInfo.id!!)
                    }
                }
                5 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        // Unlike code 6, this reads the app-wide cached MyApp.userInfo. The page
                        // opens only when both the bean and its is_cert field are non-null;
                        // is_cert is then passed on to YpBillActivity.
                        val userInfo = MyApp.userInfo
                        if (userInfo != null && userInfo.is_cert != null)
                        {
                            YpBillActivity.start(fragment.requireContext(),userInfo.is_cert!!)
                        }
                    }
                }
                4 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                DownLoadActivity::class.java
                            )
                        )
                    }
                }
                3 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                SignInActivity::class.java
                            )
                        )
                    }
                }
                2 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                MsgHomeActivity::class.java
                            )
                        )
                    }
                }
                1 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        // ChatActivity is started through its companion start helper with just the
                        // context, and no extras are added here.
                        ChatActivity.start(fragment.requireContext())
                    }
                }
                0 -> {
                    val time = System.currentTimeMillis()
                    val ts = time - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (ts >= 1500) {
                        fragment.requireContext().startActivity(
                            Intent(
                                fragment.requireContext(),
                                AppStoreActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}
