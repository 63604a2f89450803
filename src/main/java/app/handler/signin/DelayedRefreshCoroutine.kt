/*
 * Waits 800 ms on the main thread, then reloads the owner activity's sign-in info; it runs in
 * GlobalScope, not the activity's lifecycle scope.
 */
package app.handler.signin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DelayedRefreshCoroutine(private val owner: SignInSuccessHandler) {
    fun launch(): Job = GlobalScope.launch(Dispatchers.Main) { run() }

    suspend fun run() {
        kotlinx.coroutines.delay(800)
        owner.activity.loadSignInfo()
    }
}
