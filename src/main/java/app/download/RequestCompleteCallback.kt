/*
 * Bridges the list request's success callback to DownloadStatusLoader, launching it on the IO
 * dispatcher so info.json reads stay off the main thread.
 */
package app.download

import com.ralsatia.qz.bean.response.VideoBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestCompleteCallback(private val fragment: DownloadListFragment) :
    (List<VideoBean>?) -> Unit {
    override fun invoke(videos: List<VideoBean>?) {
        GlobalScope.launch(Dispatchers.IO) {
            DownloadStatusLoader(fragment, videos).load()
        }
    }
}
