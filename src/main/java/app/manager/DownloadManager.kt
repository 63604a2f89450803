/*
 * Keeps each running task in taskMap by task id and its info in downloadList. Each runnable is
 * launched as a coroutine on a pool of maxTaskCount daemon threads, and both entries are removed
 * when the runnable reports it finished. The companion also picks a local server port once and
 * stores it.
 */
package app.manager

import app.data.cache.DownloadRunnable
import base.util.AppMmkv
import com.ralsatia.qz.bean.DownloadVideoInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The video downloads of this process: each task runs a [DownloadRunnable], at most [maxTaskCount]
 * at a time; the rest wait their turn.
 */
class DownloadManager private constructor() {

    val taskMap: MutableMap<String, DownloadRunnable> = ConcurrentHashMap()

    val downloadList: MutableList<DownloadVideoInfo> = CopyOnWriteArrayList()

    private val dispatcher = Executors.newFixedThreadPool(maxTaskCount) { r ->
        Thread(r, "download").apply { isDaemon = true }
    }.asCoroutineDispatcher()

    fun getTasks(): Collection<DownloadRunnable> = taskMap.values

    @Synchronized
    fun addTask(info: DownloadVideoInfo) {
        val taskId = info.task_id ?: return
        // A null id, or an id that is still tracked, is ignored, so the same download does not
        // start twice while it runs.
        if (taskMap.containsKey(taskId)) return
        val runnable = DownloadRunnable(info)
        taskMap[taskId] = runnable
        downloadList.add(info)
        // Both entries exist before the coroutine starts, so even a quick finish finds its entry.
        runnable.job = GlobalScope.launch(dispatcher) { runnable.run() }
    }

    fun addDownload(info: DownloadVideoInfo) = addTask(info)

    @Synchronized
    fun onFinished(runnable: DownloadRunnable, taskId: String?) {
        // The identity check keeps a stale runnable from removing a newer task with the same id.
        if (taskId == null || taskMap[taskId] !== runnable) return
        taskMap.remove(taskId)
        downloadList.removeAll { it.task_id == taskId }
    }

    fun deleteFile(file: File) {
        file.deleteRecursively()
    }

    companion object {
        val maxTaskCount = 3

        @JvmField
        val instance = DownloadManager()

        @JvmField
        val manager = instance

        /** Port of the local server on 127.0.0.1; kept, as downloaded playlists name it. */
        @JvmField
        val serverPort: Lazy<Int> = lazy {
            val saved = AppMmkv.mmkv.decodeInt("SERVER_PORT", 0)
            // Port 0 lets the system pick a free port; the socket closes at once and the number is
            // saved, so later starts reuse it. A stored value of 0 or less counts as none.
            if (saved > 0) saved else ServerSocket(0).use { it.localPort }.also { AppMmkv.mmkv.encode("SERVER_PORT", it) }
        }
    }
}
