/*
 * Hosts the app's five main pages in a ViewPager that stays in step with a bottom navigation bar,
 * and gives each page its own status-bar style. When the activity is created, it registers a
 * broadcast receiver and, based on the cached system info, opens a notice dialog and an ad dialog
 * when those fields are set. initData starts a service through the same manager object. The
 * starting page comes from an "index" value, read in initView and again in onNewIntent. The
 * fragment list order must match both the menu-id mapping and that index switch. Pressing back
 * twice within two seconds closes every activity and ends the process.
 */
package com.ralsatia.qz.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Process
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TabPagerAdapter
import app.ui.listener.AdClickListener
import app.ui.listener.AppStoreClickListener
import app.ui.listener.ThrottledClickListener
import app.ui.listener.ThrottledRefreshClickListener
import app.ui.page.appointment.AppointmentFragment
import app.home.HomeFragment
import app.handler.MeFragment
import app.original.detail.OriginalFragment
import app.topic.TopicFragment
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.SystemInfoBean
import com.ralsatia.qz.databinding.ActivityMainBinding
import com.qunidayede.service.ServerManager
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        @JvmField
        val companion: Companion = this
    }

    /**
     * Page position to show, read from "index" via getInt and defaulting to 0 when absent.
     */
    private var currentIndex = 0
    /**
     * Millisecond time of the last back press. While it is 0, the first press always shows the tip
     * instead of exiting.
     */
    private var lastBackPressTime = 0L

    /**
     * Lazily built once, so the service start, the receiver registration and the later
     * unregistration all use this one instance.
     */
    val serverManager: ServerManager by lazy { ServerManager(this) }

    // 获取系统信息
    val systemInfo: SystemInfoBean by lazy { MyApp.getSystemInfo() }

    /**
     * List order fixes page positions 0 to 4, which the nav listener, onNewIntent and the bottom
     * menu item order all rely on.
     */
    private val fragments by lazy {
        arrayListOf(
            HomeFragment(),
            OriginalFragment(),
            AppointmentFragment(),
            TopicFragment(),
            MeFragment()
        )
    }

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>)
    }

    // 创建沉浸式栏配置
    override fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this)
        .fitsSystemWindows(false)
        .statusBarDarkFont(false)
        .statusBarColor(R.color.transparent)
        .navigationBarColor(R.color.bgColor)
        .autoDarkModeEnable(true, 0.2f)

    // 初始化数据
    override fun initData() {
        serverManager.activity.startService(serverManager.serviceIntent)
    }

    // 初始化view
    override fun initView() {
        currentIndex = getInt("index", 0)
        // 设置底部导航控件
        binding.bottomNavigation.itemIconTintList = null
        // Maps a tapped menu item to its page, and any unlisted id falls to page 4. Passing false
        // jumps straight there without a scroll animation.
        binding.bottomNavigation.setOnNavigationItemSelectedListener {

            binding.vp.setCurrentItem(
                when (it.itemId) {
                    R.id.home -> 0
                    R.id.original -> 1
                    R.id.appointment -> 2
                    R.id.topic -> 3
                    else -> 4
                }, false
            )
            // Home, original and mine draw under a transparent status bar. Other tabs fit system
            // windows so their content starts below a title-colored bar.
            when (it.itemId) {
                R.id.home, R.id.mine, R.id.original -> ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .init()
                else -> ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.titleBarColor)
                    .init()
            }
            // Returning true marks the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        // 设置ViewPager
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.adapter = pagerAdapter
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Assumes menu item i belongs to page i, so a swipe or a programmatic page change
                // checks the matching tab.
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        // Set after the adapter is attached so the requested page exists to be shown.
        binding.vp.currentItem = currentIndex
    }

    override fun showKeyboard(view: View) = super.showKeyboard(view)

    override fun hideKeyboard(view: View) = super.hideKeyboard(view)

    override fun toggleSoftInput(view: View) = super.toggleSoftInput(view)

    override fun onTitleClick(view: View) = Unit

    override fun onRightClick(view: View) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册service广播接收器
        serverManager.activity.registerReceiver(serverManager, IntentFilter("com.xjbg.andserver.receiver"))
        // 显示公告弹窗
        if (systemInfo.notice != null) {
            CustomDialog.build().apply {
                setCustomView(AppStoreDialogBinder())
                setCancelable(true)
                show()
            }
        }
        if (systemInfo.home_alter_ad != null) {
            CustomDialog.build().apply {
                setCustomView(AdDialogBinder())
                setCancelable(true)
                show()
            }
        }
    }

    // 公告弹窗
    inner class AppStoreDialogBinder : OnBindView<CustomDialog>(R.layout.dialog_notice) {
        @JvmField
        val activity: MainActivity = this@MainActivity

        override fun onBind(dialog: CustomDialog, v: View) {
            // Reads notice without a further null check, relying on the check made in onCreate
            // before the dialog is built.
            v.findViewById<TextView>(R.id.tvTitle).text = systemInfo.notice.title
            v.findViewById<TextView>(R.id.tvContent).apply {
                text = systemInfo.notice.content
                // 允许滚动
                movementMethod = ScrollingMovementMethod.getInstance()
            }
            // Each listener gets its own new Ref.LongRef, so the close and action buttons share no
            // mutable long value.
            v.findViewById<TextView>(R.id.tvClose).setOnClickListener(ThrottledRefreshClickListener(Ref.LongRef(), dialog))
            v.findViewById<View>(R.id.btn).setOnClickListener(AppStoreClickListener(Ref.LongRef(), this, dialog))
        }
    }

    // 首页广告弹窗
    inner class AdDialogBinder : OnBindView<CustomDialog>(R.layout.dialog_alert) {
        @JvmField
        val activity: MainActivity = this@MainActivity

        override fun onBind(dialog: CustomDialog, v: View) {
            // 弹窗图片
            val img = v.findViewById<ImageView>(R.id.img)
            // Glide ties the load to this activity's lifecycle and puts the image from the ad's
            // content value into img.
            Glide.with(this@MainActivity)
                .load(systemInfo.home_alter_ad.content)
                .into(img)
            img.setOnClickListener(AdClickListener(Ref.LongRef(), this, dialog))
            // 关闭弹窗
            v.findViewById<ImageView>(R.id.ivClose).setOnClickListener(ThrottledClickListener(Ref.LongRef(), dialog))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消service broadcast接收器
        serverManager.activity.unregisterReceiver(serverManager)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键退出应用程序事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the tip. A press at 11500 ms (gap 1500, not over
            // 2000) exits. A press at 12500 ms instead (gap 2500) shows the tip again and resets
            // the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                PopTip.show("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finishAffinity()
                // If exitProcess throws, the process is killed by its own pid, and any error from
                // that is ignored.
                try {
                    exitProcess(0)
                } catch (e: Exception) {
                    try {
                        Process.killProcess(Process.myPid())
                    } catch (ignored: Exception) {
                    }
                }
            }
            // Back is always consumed here, so the base class never handles it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reapplies the status-bar style for the new index, using the same grouping as the nav
        // listener, where pages 0, 1 and 4 are transparent.
        currentIndex = getInt("index", 0)
        when (currentIndex) {
            0, 1, 4 -> ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .init()
            else -> ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.titleBarColor)
                .init()
        }
        // When this differs from the current page, the pager's onPageSelected checks the matching
        // menu item.
        binding.vp.currentItem = currentIndex
    }

}
