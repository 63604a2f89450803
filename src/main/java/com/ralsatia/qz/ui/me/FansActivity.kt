/*
 * Shows two FansFragment lists, typed "follow" and "fans", as pager pages behind a two-tab strip.
 * Tab index 0 is the follow list and index 1 the fans list, so the pager and tab layout can
 * exchange plain positions. The screen opens on the second page when the type lookup returns
 * "fans". A back button closes the screen but ignores clicks within 1.5 seconds of the previous
 * one.
 */
package com.ralsatia.qz.ui.me

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TabPagerAdapter
import app.handler.FansFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.response.TabEntity
import com.ralsatia.qz.databinding.ActivityFansBinding

class FansActivity : BaseActivity<ActivityFansBinding>() {

    companion object

    private val tabEntities by lazy {
        arrayListOf<CustomTabEntity>(TabEntity(name = "关注", selectedIcon = R.mipmap.ic_launcher, unSelectedIcon = R.mipmap.ic_launcher),
            TabEntity(name = "粉丝", selectedIcon = R.mipmap.ic_launcher, unSelectedIcon = R.mipmap.ic_launcher))
    }
    /**
     * Order must match tabEntities: index 0 has type "follow" and index 1 has type "fans".
     */
    private val fansTabs by lazy {
        arrayListOf(FansFragment().apply { type = "follow" },
            FansFragment().apply { type = "fans" }
        )
    }

    private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager, fansTabs as ArrayList<Fragment>) }
    private val typeExtra by lazy { getString("type") }

    override fun initView() {
        binding.apply {
            btnBlack.setOnClickListener(object : View.OnClickListener {
                // 最后一次点击的时间
                private var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val interval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    // Clicks at 1000 ms and 2000 ms give an interval of 1000, so the second is
                    // dropped; lastClickTime updates even on dropped clicks, so steady taps under
                    // 1.5 s apart keep being ignored.
                    if (interval < 1500) {
                        return
                    }
                    finish()
                }

            })
            tabLayout.apply {
                setTabData(tabEntities)
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabReselect(position: Int) {}

                    override fun onTabSelect(position: Int) {
                        vp.currentItem = position
                    }
                })
            }
            vp.apply {
                // Keeps both pages alive, so switching tabs does not reload either list.
                offscreenPageLimit = fansTabs.size
                adapter = pagerAdapter
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        tabLayout.currentTab = position
                    }

                })
            }
            // Runs after the adapter and listeners are attached, so onPageSelected also moves the
            // tab strip to index 1.
            if (typeExtra == "fans") {
                vp.currentItem = 1
            }
        }
    }

    override fun initData() {}
}
