/*
 * Supplies the video list's request parameters by parsing the JSON string passed in the "filter"
 * argument into a map.
 */
package app.home

import com.alibaba.fastjson.JSON
import app.video.click.VideoListFragment

@Suppress("UNCHECKED_CAST")
class FilterFragment : VideoListFragment() {

    override fun createParams(): HashMap<String, Any> {
        return JSON.parseObject(arguments?.getString("filter"), HashMap::class.java) as HashMap<String, Any>
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
