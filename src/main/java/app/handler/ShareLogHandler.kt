/*
 * Applies a loaded share log to ShareLogActivity. It shows and wires the ad banner when one is
 * present, replaces the adapter's list with the items, and installs an empty-state view when there
 * are none. A null log leaves the screen untouched.
 */
package app.handler

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.ShareLogBean
import com.ralsatia.qz.ui.me.ShareLogActivity
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class ShareLogHandler(val activity: ShareLogActivity) :
    (ShareLogBean?) -> Unit {
    override fun invoke(t: ShareLogBean?) {
        t?.apply {
            if (ad != null) {
                activity.binding.ad.visibility = View.VISIBLE

                Glide.with(activity)
                    .load(ad.content)
                    .into(activity.binding.ad)

                // Click handling on the ad banner starts with no previous click time
                val lastClick = Ref.LongRef()
                lastClick.element = 0L
                // Inside apply, this is the ShareLogBean, so the listener receives the LongRef,
                // the bean, this handler and the bean again.
                activity.binding.ad.setOnClickListener(
                    ShareLogClickListener(lastClick, this, this@ShareLogHandler, this)
                )

            }
            activity.adapter.setList(items)
            if (items.size == 0) {
                // The view is inflated with rvContent as its parent but not attached, so it takes
                // that parent's layout params while the adapter places it.
                activity.adapter.setEmptyView(
                    activity.layoutInflater.inflate(
                        R.layout.widget_status_layout,
                        activity.binding.rvContent,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.iv_status_text).text = "还没有邀请好友哦"
                        findViewById<LottieAnimationView>(R.id.iv_status_icon).setImageDrawable(
                            ContextCompat.getDrawable(activity.context, R.drawable.status_empty_ic)
                        )
                    })
            }
        }
    }

}
