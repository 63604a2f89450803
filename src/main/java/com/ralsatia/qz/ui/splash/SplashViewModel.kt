/*
 * Holds splash state and picks a working API base line. checkLine probes the candidate lines in
 * order on the IO dispatcher and passes the outcome to BaseUrlHandler.
 */
package com.ralsatia.qz.ui.splash

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.ApiConfig
import app.splash.BaseUrlHandler
import base.util.AppMmkv
import com.ralsatia.library_base.base.BaseViewModel
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.SystemInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class SplashViewModel : BaseViewModel() {

    val loadFailed = MutableLiveData<Boolean>()

    @JvmField
    val systemInfoData: Lazy<MutableLiveData<SystemInfoBean>> = lazy { MutableLiveData<SystemInfoBean>() }

    /**
     * Read from the manifest meta-data on every access; if the "CHANNEL" entry is absent the value
     * is "".
     */
    val channel: String
        get() = MyApp.getInstance().packageManager
            .getApplicationInfo(MyApp.getInstance().packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""

    val platform: String = "android"

    @JvmField
    var inviteCode: String = ""

    @JvmField
    var userInfoJob: Job? = null

    private var lineJob: Job? = null

    /**
     * One client for all probes; its 5 s connect and read timeouts bound how long a dead line
     * holds up the check.
     */
    private val lineClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .build()
    }

    // 线路检测：先试已保存的线路，再按顺序试 ApiConfig.baseUrls，用第一条有应答的线路
    fun checkLine() {
        cancelJob(lineJob)
        lineJob = viewModelScope.launch(Dispatchers.IO) {
            val stored = AppMmkv.mmkv.decodeString("SP_BASE_URL", "").orEmpty()
            // Saved line first, then the configured ones, empties dropped and duplicates removed
            // in order: saved B with baseUrls A, B, C probes B, A, C.
            val lines = (listOf(stored) + ApiConfig.baseUrls).filter { it.isNotEmpty() }.distinct()
            // Lines are probed one at a time, stopping at the first that answers; if none answers,
            // line is null and "" is passed.
            val line = lines.firstOrNull { answers(it) }
            BaseUrlHandler(this@SplashViewModel).invoke(line != null, line ?: "")
        }
    }

    private fun answers(line: String): Boolean = try {
        // Any HTTP response, error statuses included, counts as an answer, and use closes it;
        // timeouts, unknown hosts or malformed URLs count as none.
        lineClient.newCall(Request.Builder().url(line).build()).execute().use { true }
    } catch (e: Exception) {
        false
    }
}
