/*
 * Runs one download on the manager's pool and reports back to the manager when done; it also
 * writes text files and names files after URLs.
 */
package app.data.cache

import app.manager.DownloadManager
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.DownloadVideoInfo
import kotlinx.coroutines.Job
import java.io.File

/**
 * One download task of [DownloadManager]: runs [DownloadWorkContinuation] for its info.
 */
class DownloadRunnable(private val videoInfo: DownloadVideoInfo) : Runnable {

    @JvmField
    var job: Job? = null

    /**
     * Computed on first use; a null CDN header becomes an empty string.
     */
    val referer: Lazy<String> = lazy { MyApp.getSystemInfo().cdn_header ?: "" }

    override fun run() {
        DownloadWorkContinuation(this, videoInfo).run()
    }

    fun onFinished(info: DownloadVideoInfo) {
        DownloadManager.instance.onFinished(this, videoInfo.task_id)
    }

    fun writeText(text: String, file: File) {
        file.writeText(text)
    }

    /**
     * Drops the query and keeps the last path segment, so "/a/b.ts?x=1" gives "b.ts".
     */
    fun fileNameOf(url: String): String = url.substringBefore('?').substringAfterLast('/')
}
