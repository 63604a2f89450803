/*
 * Hosts actor search in a view pager with ActorHotFragment at page 0 and ActorListFragment results
 * at page 1. The search icon or the keyboard's search action calls search, which switches to page
 * 1, writes the text into the list's "keywords" param, refreshes it, echoes the text with the
 * cursor at its end and hides the keyboard. The back button returns to page 0 and clears the box.
 */
package app.search.actor

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.ui.adapter.TabPagerAdapter
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.library_base.base.BaseFragment
import com.ralsatia.qz.databinding.FragmentSearchActorBinding
import base.ui.KeyboardHost

class SearchActorFragment : BaseFragment<BaseActivity<*>, FragmentSearchActorBinding>(), KeyboardHost {

    private val listFragment by lazy { ActorListFragment() }
    private val fragments by lazy { arrayListOf<BaseFragment<*, *>>(ActorHotFragment(), listFragment) }
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager, fragments as ArrayList<Fragment>) }

    override fun initData() {
        super.initData()
        // Captured by the click lambda, so it keeps its value across taps on this one button.
        var lastClickTime = 0L
        binding.ivSearch.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastClickTime
            // The time is stored even for ignored taps, so after a tap at 2000 ms, taps at 3000
            // and 4000 ms are both dropped.
            lastClickTime = System.currentTimeMillis()
            // ignore repeated taps within 1.5 s
            if (interval < 1500) return@setOnClickListener
            when {
                binding.et.text.toString().isNotEmpty() -> search(binding.et.text.toString())
            }
        }
        // Only IME_ACTION_SEARCH is consumed; any other action returns false and gets default
        // handling.
        binding.et.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search(v.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    override fun initView() {
        binding.run {
            vp.run {
                // A limit equal to the page count keeps both pages alive, so the result list
                // survives going back to page 0.
                offscreenPageLimit = fragments.size
                setAdapter(pagerAdapter)
            }
            var lastClickTime = 0L
            btnBlack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // ignore repeated taps within 1.5 s
                if (interval < 1500) return@setOnClickListener
                vp.currentItem = 0
                et.setText("")
            }
        }
    }

    fun search(value: String) {
        if (value.isEmpty()) return
        binding.vp.currentItem = 1
        // The list fragment's request reads params, so the keyword must be set before refresh().
        listFragment.params["keywords"] = value
        listFragment.refresh()
        binding.et.setText(value)
        binding.et.setSelection(value.length)
        hideKeyboard(binding.et)
    }
}
