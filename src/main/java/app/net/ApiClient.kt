/*
 * Each request runs as a coroutine on the main dispatcher. The HTTP call, the envelope code check
 * and parsing run on the IO dispatcher, then the loading dialog closes and success or error is
 * called on the main thread. A code other than 200 throws a BusinessException. Every failure
 * except cancellation then reaches error as an ApiException: the thrown exception itself if it
 * already is one, or else a new one carrying its message. The overloads taking a mask let Java
 * callers leave arguments at their defaults.
 */
package app.net

import app.net.error.ApiException
import app.net.error.BusinessException
import base.util.AppMmkv
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.OriginalResponseBody
import com.ralsatia.qz.bean.TokenBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts the params as JSON to a path under [ApiConfig.getBaseUrl], unwraps `data` from the
 * response envelope and hands it to the callbacks on the main thread.
 */
class ApiClient {

    /**
     * The URL is given per call and may be relative to the base URL; the token goes in a header
     * and params form the JSON body.
     */
    interface Service {
        @POST
        fun post(@Url url: String, @Header("token") token: String?, @Body body: Any): Deferred<OriginalResponseBody>
    }

    companion object {
        /**
         * Three names for the same companion object, for Java callers.
         */
        @JvmField
        val companion: Companion = this

        @JvmField
        val COMPANION: Companion = this

        @JvmField
        val INSTANCE: Companion = this

        private const val SUCCESS_CODE = 200

        private var retrofit: Retrofit? = null
        private var retrofitBaseUrl: String? = null

        /**
         * Rebuilds Retrofit only when the configured base URL differs from the one it was built
         * with, so a host change takes effect on the next request. The method is synchronized so
         * that concurrent callers do not build it twice.
         */
        @Synchronized
        private fun service(): Service {
            val baseUrl = ApiConfig.getBaseUrl()
            if (retrofit == null || retrofitBaseUrl != baseUrl) {
                retrofit = RetrofitFactory.INSTANCE.createRetrofit(baseUrl)
                retrofitBaseUrl = baseUrl
            }
            return retrofit!!.create(Service::class.java)
        }

        private fun token(): String? {
            // The in-memory token wins; otherwise the one stored under USER_TOKEN is read, and
            // with neither the header value is null.
            val token = MyApp.token ?: AppMmkv.mmkv?.decodeParcelable("USER_TOKEN", TokenBean::class.java)
            return token?.token
        }

        private fun <R> call(
            url: String,
            params: Any?,
            parse: (String?) -> R?,
            success: ((R) -> Any?)?,
            error: ((Exception) -> Any?)?,
            showLoading: Boolean,
            showError: Boolean,
            loadingText: String?
        ): Job {
            // The dialog opens on the calling thread before the coroutine starts, and every exit
            // path below closes it.
            if (showLoading) WaitDialog.show(loadingText ?: "加载中...")
            return GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = withContext(Dispatchers.IO) {
                        // Null params are sent as an empty JSON object.
                        val body = service().post(url, token(), params ?: HashMap<String, Any>()).await()
                        if (body.code != SUCCESS_CODE) throw BusinessException(body.msg ?: "", body.code)
                        // data is turned back into JSON text so parse can map it to the target
                        // type; a null data field reaches success as null.
                        parse(if (body.data == null) null else JSON.toJSONString(body.data))
                    }
                    if (showLoading) WaitDialog.dismiss()
                    @Suppress("UNCHECKED_CAST")
                    success?.invoke(data as R)
                } catch (e: CancellationException) {
                    if (showLoading) WaitDialog.dismiss()
                    throw e
                } catch (e: Exception) {
                    if (showLoading) WaitDialog.dismiss()
                    val exception = if (e is ApiException) e else ApiException(e.message ?: e.toString(), null)
                    // With showError, the default, the message is shown even when an error
                    // callback is also given.
                    if (showError) PopTip.show(exception.message)
                    error?.invoke(exception)
                }
            }
        }

        /**
         * Parses data as one object of convert.
         */
        fun <T> request(
            url: String,
            convert: Class<T>,
            params: Any? = null,
            success: ((T) -> Any?)? = null,
            error: ((Exception) -> Any?)? = null,
            showLoading: Boolean = false,
            showError: Boolean = true,
            loadingText: String? = null
        ): Job = call(url, params, { if (it == null) null else JSON.parseObject(it, convert) }, success, error, showLoading, showError, loadingText)

        /**
         * Parses data as a JSON array into a list of convert.
         */
        fun <T> requestList(
            url: String,
            convert: Class<T>,
            params: Any? = null,
            success: ((List<T>) -> Any?)? = null,
            error: ((Exception) -> Any?)? = null,
            showLoading: Boolean = false,
            showError: Boolean = true,
            loadingText: String? = null
        ): Job = call(url, params, { if (it == null) null else JSON.parseArray(it, convert) }, success, error, showLoading, showError, loadingText)

        /** Java form: bit `1 shl i` of [mask] marks the i-th argument after [companion] as left at its default. */
        @Suppress("UNCHECKED_CAST")
        fun request(
            companion: Companion?, url: String, convert: Class<*>, params: Any?, success: Function1<*, *>?, error: Function1<*, *>?,
            showLoading: Boolean, showError: Boolean, loadingText: String?, keep: Boolean, mask: Int
        ): Job = request(
            url, convert as Class<Any?>,
            if (mask and 4 != 0) null else params,
            if (mask and 8 != 0) null else success as Function1<Any?, Any?>?,
            if (mask and 16 != 0) null else error as Function1<Exception, Any?>?,
            if (mask and 32 != 0) false else showLoading,
            if (mask and 64 != 0) true else showError,
            if (mask and 128 != 0) null else loadingText
        )

        /** Java form of [requestList], masked like [request]. */
        @Suppress("UNCHECKED_CAST")
        fun requestList(
            companion: Companion?, url: String, convert: Class<*>, params: Any?, success: Function1<*, *>?, error: Function1<*, *>?,
            showLoading: Boolean, showError: Boolean, loadingText: String?, mask: Int
        ): Job = requestList(
            url, convert as Class<Any?>,
            if (mask and 4 != 0) null else params,
            if (mask and 8 != 0) null else success as Function1<List<Any?>, Any?>?,
            if (mask and 16 != 0) null else error as Function1<Exception, Any?>?,
            if (mask and 32 != 0) false else showLoading,
            if (mask and 64 != 0) true else showError,
            if (mask and 128 != 0) null else loadingText
        )
    }
}
