/*
 * Gives the absolute path of the m3u8 folder in the app's internal files directory.
 */
package app.data.cache

import com.ralsatia.qz.app.MyApp
import java.io.File

object AppPaths {
    @JvmStatic
    val cacheRoot: String
        get() = File(MyApp.getInstance().filesDir, "m3u8").absolutePath
}
