/*
 * Launch screen. initData runs the view model's line check; a failed check shows the offline
 * layout, whose button hides it and checks again. The system info the view model then publishes
 * decides between an update dialog, a start-up ad and MainActivity. openAd shows the ad with a
 * five-second countDown and click listeners for the ad and the skip label. installApk and
 * onActivityResult hand a downloaded APK to the installer.
 */
package com.ralsatia.qz.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.splash.AdClickListener
import app.splash.SkipClickListener
import app.splash.UpdateDialogHolder
import app.splash.countDown
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.AdBean
import com.ralsatia.qz.bean.SystemInfoBean
import com.ralsatia.qz.databinding.ActivitySplashBinding
import com.ralsatia.qz.ui.MainActivity
import kotlinx.coroutines.launch
import java.io.File

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    companion object {
        // 显示启动广告并开始倒计时
        @JvmStatic
        fun openAd(activity: SplashActivity, ad: AdBean) {
            activity.binding.ivADImg.visibility = View.VISIBLE
            Glide.with(activity).load(ad.content).into(activity.binding.ivADImg)
            activity.binding.ivADImg.setOnClickListener(AdClickListener(activity, ad))
            // The label starts at the same 5 that countDown is given below.
            activity.binding.tvAdTime.text = "5"
            activity.binding.tvAdTime.visibility = View.VISIBLE
            activity.binding.tvAdTime.setOnClickListener(SkipClickListener(activity))
            // Runs in the activity's lifecycleScope, so the countdown is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch { activity.countDown(5) }
        }
    }

    private val viewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun initView() {
        binding.tvAdTime.visibility = View.GONE
        binding.btnRecheckLine.setOnClickListener {
            binding.offLineLayout.visibility = View.GONE
            viewModel.checkLine()
        }
        viewModel.loadFailed.observe(this) {
            binding.offLineLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Reading value creates the view model's Lazy LiveData on first access.
        viewModel.systemInfoData.value.observe(this) { showSystemInfo(it) }
    }

    override fun initData() {
        viewModel.checkLine()
    }

    private fun showSystemInfo(info: SystemInfoBean) {
        // 有新版本时弹出更新弹窗，低于最低版本时不可关闭
        if (GlideUtils.compareVersion("2.0", info.version) == -1) {
            @Suppress("UNCHECKED_CAST")
            CustomDialog.build()
                .setCustomView(UpdateDialogHolder(this, info, GlideUtils.compareVersion("2.0", info.min_version) == -1, R.layout.dialog_update) as OnBindView<CustomDialog>)
                .setCancelable(false)
                .show()
        } else if (info.ad != null) {
            openAd(this, info.ad)
        } else {
            enterMain()
        }
    }

    fun enterMain() {
        // Once finish() has been called, a later call starts no second MainActivity.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java).putExtra("index", 0))
        finish()
    }

    fun installApk(path: String) {
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从“安装未知应用”设置返回后再安装
        if (requestCode == 10010 && Build.VERSION.SDK_INT >= 26 && packageManager.canRequestPackageInstalls()) {
            installApk(getExternalFilesDir("apk")!!.absolutePath + File.separator + "new.apk")
        }
    }
}
