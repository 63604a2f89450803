package app.splash

import com.ralsatia.qz.ui.splash.SplashActivity
import kotlinx.coroutines.delay

// ticks once per second, showing the remaining seconds and finally "进入"
suspend fun SplashActivity.countDown(second: Int) {
    // For second = 3: shows 2 after 1 s, 1 after 2 s, "进入" after 3 s.
    for (time in second downTo 1) {
        delay(1000L)
        if (time == 1) {
            binding.tvAdTime.text = "进入"
        } else {
            binding.tvAdTime.text = (time - 1).toString()
        }
    }
}
