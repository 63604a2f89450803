package app.upload

import com.ralsatia.qz.bean.UploadPicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads pictures one by one, reporting progress after each and then the uploaded data list on the main thread. */
class UploadPicsContinuation(
    private val controller: UploadPicController,
    private val urls: List<String>,
    private val onComplete: (ArrayList<UploadPicResponse.DataBean>) -> Unit
) {

    /**
     * Uploads run one at a time in list order; the first exception skips the rest, and onComplete
     * never runs.
     */
    suspend fun run() {
        val uploaded = ArrayList<UploadPicResponse.DataBean>()
        try {
            var progress = 0
            for (path in urls) {
                uploaded.add(controller.uploadPic(path))
                val count = ++progress
                withContext(Dispatchers.Main) { controller.progressListener?.onProgress(count) }
            }
            // The callback runs on the main thread, and only after every upload succeeded.
            withContext(Dispatchers.Main) {
                onComplete(uploaded)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { controller.onError(e.message) }
        }
    }
}
