/*
 * Shows a set of video lists as a swipeable pager with a matching tab strip, one page per
 * BlockBean passed in the launching intent under "array". Each block yields a tab titled with its
 * name and a FilteredVideoListFragment built from its filter, so tabs and pages share the same
 * index order. Two listeners keep the pager and the tab layout on the same position whichever one
 * the user moves.
 */
package com.ralsatia.qz.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TabPagerAdapter
import app.video.click.FilteredVideoListFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.response.BlockBean
import com.ralsatia.qz.bean.response.TabEntity
import com.ralsatia.qz.databinding.ActivityRankMoreBinding

class RankMoreActivity : BaseActivity<ActivityRankMoreBinding>() {

    /**
     * Read lazily on first access, once the intent is available; the order of this list fixes both
     * tab order and page order.
     */
    private val blockList by lazy { intent.getParcelableArrayListExtra<BlockBean>("array") }
    private val tabEntities by lazy { blockList?.map { TabEntity(name = it.name, selectedIcon = R.mipmap.ic_launcher, unSelectedIcon = R.mipmap.ic_launcher) }?.toMutableList() as ArrayList<CustomTabEntity> }
    /**
     * One fragment per block, at the same index as its tab in tabEntities, so a position means the
     * same block in both.
     */
    private val fragments by lazy { blockList?.map { FilteredVideoListFragment.newInstance(it.filter) } }
    private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>) }

    override fun createStatusBarConfig(): ImmersionBar =
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)

    override fun initView() {
        ImmersionBar.setTitleBar(this, titleBar)
    }

    override fun initData() {
        binding.apply {
            vp.apply {
                // Keeps every page alive once created, so switching tabs does not rebuild a list;
                // with three blocks the limit is 3.
                offscreenPageLimit = fragments!!.size
                adapter = pagerAdapter
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        tabLayout.currentTab = position
                    }
                })
            }
            tabLayout.apply {
                setTabData(tabEntities)
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        vp.currentItem = position
                    }

                    override fun onTabReselect(position: Int) {}
                })
            }
        }
    }
}
