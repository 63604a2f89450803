/*
 * Reacts to the avatar update result that AvatarActivity posts on updateLiveData. On true it marks
 * the submit button succeeded and closes the screen after a one-second delay. On false it shows
 * the error state and a failure tip.
 */
package com.ralsatia.qz.ui.me.settings

import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadResultObserver(
    private val activity: AvatarActivity
) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        if (it) {
            PopTip.show("更新头像成功")
            activity.binding.submit.showSucceed()
            GlobalScope.launch {
                delay(1000L)
                activity.finish()
            }
        } else {
            activity.binding.submit.showError()
            PopTip.show("更换失败")
        }
    }

}
