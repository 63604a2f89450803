package app.handler.signin

class DelayedRefreshCoroutine(private val owner: SignInSuccessHandler) {
    suspend fun run() {
        // Waits 800 ms before reloading sign-in info on the owner's activity.
        kotlinx.coroutines.delay(800)
        owner.activity.loadSignInfo()
    }
}
