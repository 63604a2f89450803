/*
 * Shows the user's favorites as two pages, videos and 约啪 entries, with a tab bar and a ViewPager
 * kept on the same index. The right button toggles an edit mode shared by both fragments, which
 * shows the bottom menu and puts both lists into selection mode. In edit mode the delete button
 * sends the selected ids of the current page to the server, and the check box selects or clears
 * every item in both lists. Any page change forces edit mode off, so selection state never carries
 * across pages.
 */
package com.ralsatia.qz.ui.me.collect

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TabPagerAdapter
import app.net.ApiClient
import app.handler.diff.ErrorIgnorer
import app.handler.diff.FavoriteVideoFragment
import app.handler.diff.FavoriteYpFragment
import app.handler.diff.LoveResponseRefresher
import app.handler.diff.YpLoveResponseRefresher
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.response.LoveResponse
import com.ralsatia.qz.bean.response.TabEntity
import com.ralsatia.qz.bean.response.VideoBean
import com.ralsatia.qz.bean.response.YpBean
import com.ralsatia.qz.databinding.ActivityCollectBinding
import com.ralsatia.qz.witdget.list.BaseListFragment

class CollectActivity : BaseActivity<ActivityCollectBinding>() {
    /**
     * Tab order must match the order in fragments, because a tab position is used directly as the
     * pager index.
     */
    private val tabs by lazy { arrayListOf<CustomTabEntity>(
        TabEntity("视频", R.mipmap.ic_launcher, R.mipmap.ic_launcher),TabEntity("约啪", R.mipmap.ic_launcher, R.mipmap.ic_launcher)
    ) }
    private val videoFragment by lazy { FavoriteVideoFragment() }
    private val ypFragment by lazy { FavoriteYpFragment() }
    /**
     * Index 0 is the video list; the delete handler relies on this when it branches on the current
     * item.
     */
    private val fragments by lazy {   arrayListOf<BaseListFragment<*>>(videoFragment,ypFragment) }
    private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager, fragments as ArrayList<Fragment>) }


    override fun onRightClick(view: View) {

    }

    override fun onTitleClick(view: View) {

    }

    override fun initView() {
        // ignore clicks that come within 1500 ms of the previous one
        var lastBackClickTime = 0L
        // The click time is recorded even when a click is ignored, so rapid clicks keep extending
        // the window. With clicks at 0 and 1000 ms the first finishes and the second is dropped.
        binding.btnBlack.setOnClickListener {
            val interval = System.currentTimeMillis() - lastBackClickTime
            lastBackClickTime = System.currentTimeMillis()
            if (interval < 1500) return@setOnClickListener
            finish()
        }

        binding.tabLayout.run {
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // 点击切换
                    binding.vp.setCurrentItem(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        binding.vp.run {
            // Keeps both pages in memory so their adapters and selections are not rebuilt when
            // switching.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    binding.tabLayout.currentTab = position
                    // Setting isEditing to true first makes the simulated click toggle it to
                    // false. Leaving a page therefore always exits edit mode, restores the "编辑"
                    // text, hides the menu and turns off selection mode in both fragments.
                    isEditing = true
                    binding.btnRight.performClick()
                    // Unchecking only fires the check listener if the box was checked; that
                    // listener then deselects every item in both lists.
                    binding.check.isChecked = false
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * Shared by the page listener and the right button; the page listener sets it only so the
     * simulated click will clear it.
     */
    var isEditing = false
    override fun initData() {
        binding.btnRight.setOnClickListener {
            isEditing = !isEditing
            binding.btnRight.text = if (isEditing) "取消" else "编辑"
            videoFragment.selectionMode = isEditing
            ypFragment.selectionMode = isEditing
            if (!isEditing) {
                binding.check.isChecked = false
            }
            binding.llMenu.visibility = if (!isEditing) View.GONE else View.VISIBLE
        }

        // ignore clicks that come within 1500 ms of the previous one
        var lastDelClickTime = 0L
        // Acts only on the page currently shown, using the same 1500 ms debounce as the back
        // button.
        binding.btnDel.setOnClickListener {
            val interval = System.currentTimeMillis() - lastDelClickTime
            lastDelClickTime = System.currentTimeMillis()
            if (interval < 1500) return@setOnClickListener
            when (binding.vp.currentItem) {
                0 -> {
                    // Assumes the video adapter's data holds only VideoBean items; the cast fails
                    // otherwise.
                    videoFragment.adapter.data.filter {
                        (it as VideoBean).isSelect
                    }.toList().run {
                        map{
                            (it as VideoBean).id
                        }.joinToString(",").apply {
                            if (isNotEmpty()){
                                // The response goes to a LoveResponseRefresher built on the video
                                // fragment, and failures go to ErrorIgnorer.INSTANCE.
                                ApiClient.request("movie/delFavorite", LoveResponse::class.java, hashMapOf("ids" to this), LoveResponseRefresher(videoFragment), ErrorIgnorer.INSTANCE)
                            }

                        }
                    }


                }
                else -> {
                    // Same flow as the video branch, but reads YpBean items and posts to the yp
                    // endpoint.
                    ypFragment.adapter.data.filter {
                        (it as YpBean).isSelect
                    }.toList().run {
                        map{
                            (it as YpBean).id
                        }.joinToString(",").apply {
                            if (isNotEmpty()){
                                ApiClient.request("yp/delFavorite", LoveResponse::class.java, hashMapOf("ids" to this), YpLoveResponseRefresher(ypFragment), ErrorIgnorer.INSTANCE)
                            }

                        }
                    }




                }
            }
        }
        // Applies to both lists whichever page is visible, so a later delete on either page sees
        // every item selected.
        binding.check.setOnCheckedChangeListener { buttonView, isChecked ->
            var isSelect = isChecked
            binding.vp.currentItem
            videoFragment.adapter.data.map {
               (it as VideoBean).isSelect = isSelect
            }
            // Each adapter must be notified, or the changed isSelect flags are not redrawn.
            videoFragment.adapter.notifyDataSetChanged()
            ypFragment.adapter.data.map {
               (it as YpBean).isSelect = isSelect
            }
            ypFragment.adapter.notifyDataSetChanged()

        }
    }
}
