/*
 * Fills each downloaded video from the server list with local progress by reading
 * <cacheRoot>/<task_id>/info.json, and then hands the list to the fragment's didRequestComplete on
 * the main thread. Because the file reads happen in the calling coroutine, load() is run on the IO
 * dispatcher.
 */
package app.download

import app.data.cache.AppPaths
import app.manager.DownloadManager
import com.alibaba.fastjson.JSON
import com.ralsatia.qz.bean.DownloadVideoInfo
import com.ralsatia.qz.bean.response.VideoBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadStatusLoader(private val owner: DownloadListFragment,
    private val videos: List<VideoBean>?) {
    suspend fun load() {
        // A null list stays null and is still passed to didRequestComplete.
        val newList = videos?.map {
            val dir = File("${AppPaths.cacheRoot}${File.separator}${it.task_id!!}")
            val infoFile = File(dir.path + File.separator + "info.json")
            val info = if (infoFile.exists()) {
                infoFile.bufferedReader().use { buffer ->
                    val jsonString = buffer.readText()
                    val downloadInfo = JSON.parseObject(jsonString, DownloadVideoInfo::class.java)
                    //如果任务列表为空，未完成的任务都标记为出错
                    if (DownloadManager.instance.getTasks().isEmpty()) {
                        downloadInfo.status =
                            if (downloadInfo.status == "completed") {
                                "completed"
                            } else {
                                "error"
                            }

                    }
                    downloadInfo
                }
            } else {
                // With no info.json file, info is null and the bean is marked below as having no
                // known status.
                null
            }
            if (info != null) {
                it.downloadStatus = info.status
                it.downloadSuccessCount = info.successCount
                // successCount and the number of file entries feed the fragment's percentage
                // display.
                it.downloadTotal = info.files.size
            } else {
                // "unknow" matches no branch in the fragment, so the row shows its fallback text
                // with retry visible.
                it.downloadStatus = "unknow"
            }
            it
        }
        // The adapter must be updated on the main thread, hence the switch back.
        withContext(Dispatchers.Main) {
            owner.didRequestComplete(newList)
        }
    }
}
