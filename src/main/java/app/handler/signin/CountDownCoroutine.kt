package app.handler.signin

import android.widget.TextSwitcher
import androidx.lifecycle.lifecycleScope
import com.ralsatia.qz.R
import com.ralsatia.qz.ui.me.sign_in.SignInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CountDownCoroutine(
    private val activity: SignInActivity,
    private val tips: List<CharSequence>
) {
    fun launch(): Job = activity.lifecycleScope.launch(Dispatchers.Main) { run() }

    // Rotates through the tips, showing the next one every 2 seconds
    suspend fun run() {
        // The loop practically never finishes. It stops only when the coroutine is cancelled
        // during delay, by a reload or when the activity is destroyed.
        for (i in Int.MAX_VALUE downTo 1) {
            val tvTips = activity.findViewById<TextSwitcher>(R.id.tsTips)
            // An empty tips list makes the modulo throw ArithmeticException.
            tvTips.setText(tips[i % tips.size])
            kotlinx.coroutines.delay(2000)
        }
    }
}
