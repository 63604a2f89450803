/*
 * Runs a two-page search screen: page 0 holds SearchHistoryFragment and page 1 holds
 * GuessSearchFragment. Queries from the search icon, the keyboard action or the callback given to
 * SearchHistoryFragment all go through search, which saves the term, hands it to page 1 and
 * switches there; btnBlack returns to page 0.
 */
package app.search.history

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.data.cache.HistoryStore
import app.ui.adapter.TabPagerAdapter
import base.ui.KeyboardHost
import com.ralsatia.library_base.base.BaseFragment
import com.ralsatia.qz.databinding.FragmentSearchMovieBinding
import com.ralsatia.qz.ui.search.SearchHomeActivity

class SearchMovieFragment : BaseFragment<SearchHomeActivity, FragmentSearchMovieBinding>(), KeyboardHost {
    private val historyFragment by lazy(HistoryFragmentFactory)
    /**
     * Receives search as a callback, so queries raised on page 0 can take the same path as typed
     * ones.
     */
    private val searchFragment by lazy { SearchHistoryFragment(::search) }
    /**
     * Empty input is ignored. The term is put first in the stored history, which is then saved as
     * a HashSet, so the saved order is not kept.
     */
    fun search(value: String) {
        if (value.isNotEmpty()) {
            binding.vp.currentItem = 1
            historyFragment.run {
                HistoryStore.getHistory().run {
                    add(0, value)
                    HistoryStore.mmkv.putStringSet(HistoryStore.historyKey, HashSet(this))
                }

                // Refreshes only when the keyword changed, so searching the same term again just
                // switches pages.
                if (params["keywords"]!! != value) {
                    params["keywords"] = value
                    refresh()
                }
            }
            binding.et.run {
                setText(value)
                setSelection(value.length)
            }
            hideKeyboard(binding.et)
        }
    }

    override fun initData() {
        super.initData()
        binding.run {
            // Debounce for this listener: the first tap passes because lastClickTime starts at 0,
            // while a tap 1000 ms after the previous one is dropped, and the timestamp still
            // updates.
            var lastClickTime = 0L
            ivSearch.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // ignore repeated taps within 1.5 s
                if (interval < 1500) return@setOnClickListener
                if (binding.et.text.toString().isNotEmpty()) {
                    search(binding.et.text.toString())
                }
            }

            et.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(view.text.toString())
                    true
                } else
                    false
            }
        }
    }

    /**
     * This order sets the page indices that search and btnBlack assign to currentItem.
     */
    private val pages by lazy { arrayListOf(searchFragment, historyFragment) }
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager, pages as ArrayList<Fragment>) }
    override fun initView() {
        binding.run {
            vp.offscreenPageLimit = pages.size
            vp.adapter = pagerAdapter

            var lastClickTime = 0L
            btnBlack.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // ignore repeated taps within 1.5 s
                if (interval < 1500) return@setOnClickListener
                binding.vp.currentItem = 0
                binding.et.setText("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
