/*
 * Builds the home screen's tab pager from the system info's main menus, one page per menu entry.
 * Menu codes "recommend" and "av" get dedicated fragments, and any other entry gets a
 * FilterFragment carrying its filter string. Pages, adapter and titles all come lazily from the
 * same list, so tab and page indexes match.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.adapter.TabPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.ralsatia.library_base.base.BaseFragment
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.SystemInfoBean
import com.ralsatia.qz.databinding.FragmentHomeBinding
import com.ralsatia.qz.ui.MainActivity

class HomeFragment : BaseFragment<MainActivity, FragmentHomeBinding>() {
    val systemInfo: SystemInfoBean by lazy { MyApp.getSystemInfo() }

    private val fragments: List<Fragment> by lazy {
        systemInfo.main_menus.map {
            val filter = it.filter
            if (it.code == "recommend") return@map RecommendFragment()
            if (it.code == "av") return@map BlockListFragment()
            FilterFragment().apply {
                //Fragment使用Bundle方法传递参数
                arguments = Bundle().apply {
                    putString("filter", filter)
                }
            }
        }
    }
    private val pagerAdapter: TabPagerAdapter by lazy {
        // The cast relies on Kotlin's map returning an ArrayList.
        TabPagerAdapter(childFragmentManager, fragments as ArrayList<Fragment>)
    }
    private val titles: List<String> by lazy {
        systemInfo.main_menus.map {
            it.name
        }
    }

    override fun initView() {
        //状态栏高度
        binding.root.setPadding(0, ImmersionBar.getStatusBarHeight(attachActivity), 0, 0)
        // Setting the limit to the page count keeps every tab's fragment alive once created
        // instead of rebuilding it on swipe.
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.vp, titles.toTypedArray())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
