/*
 * Handles taps on a child view of a distributor row by looking up that row's DistributorBean by
 * position and starting its detail screen with both the bean's id and the bean itself.
 */
package app.original.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.util.GlideUtils
import com.ralsatia.qz.bean.response.DistributorBean
import com.ralsatia.qz.ui.original.OriginalDetailActivity

/**
 *@Des 分销点击监听
 *
 */
class DistributorClickListener(private val fragment: OriginalFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        GlideUtils.onViewClick(view)
        val bean = adapter.getItem(position) as DistributorBean
        OriginalDetailActivity.launcher.start(fragment.requireContext(), bean.id, bean)
    }
}
