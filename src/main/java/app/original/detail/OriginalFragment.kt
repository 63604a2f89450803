/*
 * Shows a distributor list under a banner header, with both filled from one "movie/original"
 * request. initData shows the loading state and sends the request. initView attaches the adapter
 * and header, and lets pull-to-refresh send the request again. A successful response builds the
 * banner and replaces the list rows, and a failed one shows an error state with a retry listener.
 */
package app.original.detail

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.action.PageStateView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.R as BaseR
import com.ralsatia.library_base.base.BaseFragment
import com.ralsatia.library_base.widget.layout.status.StatusLayout
import com.ralsatia.qz.bean.response.OriginalBean
import com.ralsatia.qz.databinding.FragmentOriginalBinding
import com.ralsatia.qz.ui.MainActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.ui.adapter.BannerImageAdapter
import app.ui.adapter.OriginalHomeAdapter
import app.net.ApiClient
import kotlinx.coroutines.Job

class OriginalFragment : BaseFragment<MainActivity, FragmentOriginalBinding>(), PageStateView {
    companion object {
        const val initialPage = 0
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.statusLayout
    }

    private var requestJob: Job? = null
    fun requestOriginalData() {
        // Hands the previous job to cancelJob before starting a new one, so requestJob only ever
        // refers to the latest request.
        cancelJob(requestJob)
        requestJob = ApiClient.request("movie/original", OriginalBean::class.java, success = {
            hideLoading()
            binding.swipeLayout.finishRefresh(true)
            if (it != null) {
                // A null or empty ads list leaves the header banner untouched.
                it.ads?.let { list ->
                    if (list.isNotEmpty()) {
                        headerView.findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).apply {
                            addBannerLifecycleObserver(this@OriginalFragment)
                            setAdapter(BannerImageAdapter(requireContext(), list.map { it.content }, 0f, 0.0))
                            setOnBannerListener(AdClickListener(this@OriginalFragment, list))
                            setIndicator(RectangleIndicator(this@OriginalFragment.requireContext()))
                            start()
                        }
                    }
                }
                // setList replaces the rows, and a null distributor field keeps the current rows.
                it.distributor?.let { getAdapter().setList(it) }
            }
        }, error = {
            binding.swipeLayout.finishRefresh(false)
            showError(RetryClickListener(this))
        })
    }

    /**
     * Inflated once without a parent, and the same view serves as the adapter header and is
     * searched for the banner on each successful response.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.header_original_banner, null)
    }
    private val originalAdapter: OriginalHomeAdapter by lazy {
        OriginalHomeAdapter().apply {
            addChildClickViewIds(R.id.ivCover)
            setOnItemChildClickListener(DistributorClickListener(this@OriginalFragment))
        }
    }

    private fun getAdapter(): OriginalHomeAdapter {
        return originalAdapter
    }

    override fun initData() {
        super.initData()
        showLoading(BaseR.raw.loading_qz)
        requestOriginalData()
    }

    override fun initView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(attachActivity)
            adapter = this@OriginalFragment.getAdapter()
        }
        // The check keeps the header from being added twice if initView runs again with the same
        // lazily created adapter.
        if (!getAdapter().hasHeaderLayout()) {
            getAdapter().addHeaderView(headerView)
        }
        binding.swipeLayout.setOnRefreshListener {
            requestOriginalData()
            // finishRefresh(1000) ends the refresh indicator after a delay even if the request is
            // still pending, and the request's callbacks also finish it.
            it.finishRefresh(1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
