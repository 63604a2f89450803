/*
 * Shows a three-page search screen whose tab strip and ViewPager drive each other: picking a tab
 * moves the pager, and a swipe moves the tab highlight. Tab i in tabEntities labels page i in
 * fragments, so both lists must keep the same length and order. The lists and the adapter are
 * built lazily, the first time initView touches them.
 */
package com.ralsatia.qz.ui.search

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TabPagerAdapter
import app.classify.home.ClassifyFragment
import app.search.actor.SearchActorFragment
import app.search.history.SearchMovieFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.library_base.base.BaseFragment
import com.ralsatia.qz.bean.response.TabEntity
import com.ralsatia.qz.databinding.ActivitySearchHomeBinding

class SearchHomeActivity : BaseActivity<ActivitySearchHomeBinding>() {

    override fun statusColor(): String {
        return "#16161A"
    }

    private val tabEntities by lazy {
        arrayListOf<CustomTabEntity>(
            TabEntity("搜一搜", R.mipmap.ic_launcher, R.mipmap.ic_launcher),
            TabEntity("女优", R.mipmap.ic_launcher, R.mipmap.ic_launcher),
            TabEntity("分类", R.mipmap.ic_launcher, R.mipmap.ic_launcher)
        )
    }
    private val fragments by lazy {
        arrayListOf<BaseFragment<*, *>>(
            SearchMovieFragment(),
            SearchActorFragment(),
            ClassifyFragment()
        )
    }
    private val pagerAdapter by lazy {
        // The adapter shares the same fragment list, so page indexes match tab indexes.
        TabPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>)
    }

    override fun initView() {
        // This is captured by the click closure and starts at 0, so the first click always
        // finishes. Every click, even an ignored one, resets the timer: clicks at 1000 ms and 2200
        // ms apart mean the second is skipped.
        var lastClickTime = 0L
        binding.btnBlack.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            // ignore repeated clicks within 1.5 s
            if (interval < 1500) return@setOnClickListener
            finish()
        }
        binding.tabLayout.run {
            setTabData(tabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {}
                override fun onTabSelect(position: Int) {
                    // The tab index is used directly as the page index.
                    binding.vp.currentItem = position
                }
            })
        }
        binding.vp.run {
            // A limit equal to the page count (3) keeps every page alive once it has been created,
            // so switching tabs does not rebuild a page's views.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the tab highlight in step after a swipe.
                    binding.tabLayout.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    override fun initData() {

    }
}
