/*
 * Context helpers that turn dp and sp into whole pixels.
 */
package app.kit.base.common.util

import android.content.Context
import app.util.GlideUtils

fun Context.dp2px(dp: Double): Int = GlideUtils.dpToPx(this, dp)

/**
 * Adding 0.5 before truncation rounds to the nearest pixel, so 10.5 px becomes 11.
 */
fun Context.sp2px(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()
