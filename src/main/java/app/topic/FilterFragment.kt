/*
 * Builds the video list's request parameters by parsing the JSON object passed in the fragment's
 * "filter" argument into a map.
 */
package app.topic

import app.video.click.VideoListFragment
import com.alibaba.fastjson.JSON

class FilterFragment : VideoListFragment(){

    override fun createParams(): HashMap<String, Any> {
        return JSON.parseObject(arguments?.getString("filter"),HashMap::class.java) as HashMap<String, Any>
    }

}
