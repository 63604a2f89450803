/*
 * Shows the video search list as a two-column grid with 16:10 covers, where the search parameters
 * come from a JSON filter string given when the fragment is created. Only the layout, spacing,
 * ratio and parameters differ from the base list; paging and binding are inherited.
 */
package app.video.click

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.GlideUtils
import com.alibaba.fastjson.JSON
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration

class FilteredVideoListFragment : VideoListFragment() {
    /**
     * Replaces the base 16:8 ratio, so each cover's height is 10/16 of its width.
     */
    override fun getRatioSizes(): Array<Float> = arrayOf(16f, 10f)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Transparent gaps, 20 dp horizontally and 10 dp vertically, including before the first row
     * and after the last.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return GridItemDecoration.Builder(context)
            .color(R.color.transparent)
            .horSize(GlideUtils.dp2px(context, 20.0))
            .verSize(GlideUtils.dp2px(context, 10.0))
            .showHeadDivider(true)
            .showLastDivider(true)
            .isExistHead(false)
            .build()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun createParams(): HashMap<String, Any> {
        // Read once through the base class's lazy params, so the parsed filter map is then reused,
        // with "page" added on each request.
        return JSON.parseObject(arguments?.getString("filter"), HashMap::class.java) as HashMap<String, Any>
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: String) = FilteredVideoListFragment().apply {
            val bundle = Bundle()
            bundle.putString("filter", filter)
            arguments = bundle
        }
    }
}
