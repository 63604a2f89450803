/*
 * Suspends for one second, then finishes the given ModifyInfoActivity.
 */
@file:JvmName("FinishDelayCoroutine")

package app.handler.settings

import com.ralsatia.qz.ui.me.settings.ModifyInfoActivity
import kotlinx.coroutines.delay

suspend fun finishAfterDelay(activity: ModifyInfoActivity) {
    delay(1000L)
    activity.finish()
}
