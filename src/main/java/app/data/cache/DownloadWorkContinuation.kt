package app.data.cache

import app.manager.DownloadManager
import com.alibaba.fastjson.JSON
import com.ralsatia.qz.bean.DownloadVideoInfo
import com.ralsatia.qz.bean.event.EventDownload
import org.greenrobot.eventbus.EventBus
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Download work for one video task of [DownloadRunnable].
 *
 * Resumable download: reads `<download root>/<task_id>/info.json`, and for
 * each not-yet-downloaded resource segment: streams it to the task directory, rewrites
 * index.m3u8 to point at the local http server (`http://127.0.0.1:<port>/videos?taskId=..&fileName=..`),
 * persists progress and posts an [EventDownload] each segment. The finish callback always runs.
 */
class DownloadWorkContinuation(private val downloader: DownloadRunnable, videoInfo: DownloadVideoInfo) {

    /**
     * Starts as the given task, but is replaced by the parsed info.json when that file exists, so
     * saved progress takes precedence.
     */
    private var info: DownloadVideoInfo = videoInfo

    /**
     * Any exception marks the task "error" and posts it. The finally block reports the latest info
     * to the downloader on every path, including early returns.
     */
    fun run() {
        try {
            downloadWork()
        } catch (e: Exception) {
            info.status = "error"
            EventBus.getDefault().post(EventDownload(info))
        } finally {
            downloader.onFinished(info)
        }
    }

    private fun downloadWork() {
        val cacheDir = File(AppPaths.cacheRoot + File.separator)
        val taskDir = File(AppPaths.cacheRoot + File.separator + info.task_id)
        // A task_id that resolves outside the cache root ends the work silently, with no status
        // change.
        if (!isInside(cacheDir, taskDir)) return
        if (!taskDir.exists()) taskDir.mkdirs()
        val infoFile = File(taskDir.path + File.separator + "info.json")
        if (infoFile.exists()) {
            val reader = BufferedReader(FileReader(infoFile))
            val infoText = reader.readText()
            reader.close()
            info = JSON.parseObject(infoText, DownloadVideoInfo::class.java)
        }
        if (info.status == "completed") return

        // Resumes after the last saved segment. For example, successCount 3 and successIndex 2
        // restart at index 3.
        var i = if (info.successCount > 0) info.successIndex + 1 else 0
        if (info.files == null || info.files.isEmpty()) return

        info.status = "doing"
        downloader.writeText(JSON.toJSONString(info), infoFile)
        EventBus.getDefault().post(EventDownload(info))

        val m3u8 = File(taskDir.path + File.separator + "index.m3u8")
        // Written only when missing, so rewrites from earlier runs survive a resume.
        if (!m3u8.exists()) downloader.writeText(info.content, m3u8)

        val size = info.files.size
        while (i < size) {
            // A segment failure sets "error", so the loop stops here on the next pass; cancelling
            // the job stops it the same way.
            if (info.status == "error" || downloader.job?.isCancelled == true) break
            val url = info.files[i]
            val fileName = downloader.fileNameOf(url)
            val file = File(taskDir.path + File.separator + fileName)
            // A segment name that resolves outside the task directory stops the task with "error".
            if (!isInside(taskDir, file)) {
                info.status = "error"
                downloader.writeText(JSON.toJSONString(info), infoFile)
                EventBus.getDefault().post(EventDownload(info))
                break
            }
            // Any partial file from an earlier attempt is discarded.
            if (file.exists()) file.delete()
            file.createNewFile()
            val u = URL(url)
            var connection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                connection = u.openConnection() as HttpURLConnection
                connection.setRequestProperty("referer", downloader.referer.value)
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                if (connection.responseCode == 200) {
                    inputStream = connection.inputStream
                    fileOutputStream = FileOutputStream(file)
                    val buf = ByteArray(8 * 1024 * 1024)
                    var len: Int
                    while (true) {
                        len = inputStream.read(buf)
                        if (len == -1) break
                        fileOutputStream.write(buf, 0, len)
                    }
                    inputStream.close()
                    fileOutputStream.close()
                } else throw IOException("HTTP " + connection.responseCode)
                val segmentLocal = "http://127.0.0.1:" + DownloadManager.serverPort.value + File.separator + "videos?taskId=" + info.task_id + "&fileName=" + downloader.fileNameOf(url)
                val reader = BufferedReader(FileReader(m3u8))
                var m3u8Content = reader.readText()
                reader.close()
                // Replaces every case-sensitive occurrence of the remote segment URL in the
                // playlist.
                m3u8Content = m3u8Content.replace(url, segmentLocal, false)
                downloader.writeText(m3u8Content, m3u8)
                info.successCount += 1
                info.successIndex = i
                // Only the last index marks completion. With 10 files, i == 9 sets "completed".
                info.status = if (i == (info.files.size - 1)) "completed" else "doing"
                downloader.writeText(JSON.toJSONString(info), infoFile)
                EventBus.getDefault().post(EventDownload(info))
            } catch (e: Exception) {
                e.toString()
                inputStream?.close()
                fileOutputStream?.close()
                info.status = "error"
                downloader.writeText(JSON.toJSONString(info), infoFile)
                EventBus.getDefault().post(EventDownload(info))
            } finally {
                connection?.disconnect()
            }
            i++
        }
    }

    private fun isInside(base: File, child: File): Boolean {
        val basePath = base.canonicalPath
        // Appending the separator prevents sibling matches. For example, a base of /cache/12
        // becomes /cache/12/, which does not match /cache/123/a.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return child.canonicalPath.startsWith(prefix)
    }
}
