/*
 * upload returns the Job of a GlobalScope coroutine on the IO dispatcher, which runs
 * UploadPicsContinuation with the paths and the completion callback. progressListener and
 * errorListener are hooks the caller sets.
 */
package app.upload

import app.net.RetrofitFactory
import app.net.UploadApi
import com.kongzue.dialogx.dialogs.PopTip
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.UploadPicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Uploads pictures to the upload server named by the system info. */
class UploadPicController {

    fun interface ProgressListener {
        fun onProgress(count: Int)
    }

    var progressListener: ProgressListener? = null

    var errorListener: ((String?) -> Unit)? = null

    fun upload(paths: List<String>, onComplete: (ArrayList<UploadPicResponse.DataBean>) -> Unit): Job =
        GlobalScope.launch(Dispatchers.IO) { UploadPicsContinuation(this@UploadPicController, paths, onComplete).run() }

    /**
     * Throws IllegalStateException when the system info is missing, or when the reply's code is
     * not 200 or it carries no data, with the reply's msg as the message; a new Retrofit client is
     * built for upload_url on every call.
     */
    suspend fun uploadPic(path: String): UploadPicResponse.DataBean {
        val info = MyApp.getSystemInfo() ?: throw IllegalStateException("上传地址未知")
        val body = File(path).asRequestBody("image/*".toMediaTypeOrNull())
        val response = RetrofitFactory.INSTANCE.createRetrofit(info.upload_url).create(UploadApi::class.java)
            .uploadImage("yp", info.upload_token, "n", body).await()
        if (response.code != 200 || response.data == null) throw IllegalStateException(response.msg)
        return response.data
    }

    fun onError(message: String?) {
        // A null message falls back to a default tip text, and errorListener still receives the
        // original, possibly null, message.
        PopTip.show(message ?: "上传失败")
        errorListener?.invoke(message)
    }
}
