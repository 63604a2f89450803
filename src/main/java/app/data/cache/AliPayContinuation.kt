package app.data.cache

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the SDK's blocking [PayTask.pay] and then reports back on the main thread. */
class AliPayContinuation(
    private val activity: Activity,
    private val payInfo: String,
    private val onFinished: () -> Unit
) {

    fun launch(): Job = GlobalScope.launch(Dispatchers.IO) { run() }

    suspend fun run() {
        // pay blocks until payment ends, so this must not run on the main thread.
        PayTask(activity).pay(payInfo, true)
        withContext(Dispatchers.Main) { onFinished() }
    }
}
