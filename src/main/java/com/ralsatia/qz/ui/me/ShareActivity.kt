/*
 * Shows a share screen that requests share info from "user/shareInfo" in initData and offers two
 * actions: copying the share link to the clipboard and saving an image of the iv view to storage
 * after a storage-permission check. The request job is kept in saveJob so a new request or
 * onDestroy can cancel it. shareBean is exposed as a JVM field and this class never assigns it, so
 * the copy action does nothing until something else sets it. Both buttons drop clicks that come
 * within 1.5 seconds of the previous click.
 */
package com.ralsatia.qz.ui.me

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.kit.common.core.util.GlideUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import app.net.ApiClient
import app.handler.IgnoreExceptionCallback
import app.handler.ShareInfoCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.gyf.immersionbar.ImmersionBar
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.bean.response.ShareBean
import com.ralsatia.qz.databinding.ActivityShareBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivity : BaseActivity<ActivityShareBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareActivity::class.java))
        }
    }

    /**
     * Created on first use, which is the save click, inside the main-thread block.
     */
    private val permissionHelper by lazy { RxPermissions(this) }

    @JvmField
    var shareBean : ShareBean ?= null
    /**
     * Holds the share-info request; cancelled before each new request and in onDestroy.
     */
    var saveJob : Job ?= null

    override fun createStatusBarConfig(): ImmersionBar =
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.bgColor)
            .statusBarDarkFont(false)

    override fun initView() {
        binding.apply {
            // The status bar config turns off fitsSystemWindows, so the root is padded by the
            // status bar height to keep content below the bar.
            llRoot.setPadding(0, ImmersionBar.getStatusBarHeight(this@ShareActivity),0,0)
            share.setOnClickListener(object : View.OnClickListener {
                // 最后一次点击的时间
                private var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val interval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (interval < 1500) {
                        return
                    }
                    // Nothing to copy until the share info has arrived.
                    shareBean ?: return
                    val cmb: ClipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The link is used as both the clip label and the clip text.
                    cmb.setPrimaryClip(ClipData.newPlainText(shareBean!!.share_link, shareBean!!.share_link))
                    PopTip.show("复制成功")
                }
            })
            save.setOnClickListener(object : View.OnClickListener {
                // 最后一次点击的时间
                private var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val interval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (interval < 1500) {
                        return
                    }
                    // The dialog stays up until onPermissionResult calls hideDialog, which it does
                    // on grant and on denial alike.
                    showDialog("正在保存……", true)
                    // Waits one second off the main thread, then switches to Main because the
                    // permission check, the bitmap capture of binding.iv and the dialog calls all
                    // touch the UI.
                    lifecycleScope.launch(Dispatchers.Default) {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            // Called once, either directly or from the permission request; when
                            // granted it renders binding.iv to a bitmap and saves it under the
                            // name "app_share".
                            val onPermissionResult: (Boolean) -> Unit = { granted ->
                                if (granted) {
                                    GlideUtils.saveBitmap(this@ShareActivity, GlideUtils.viewToBitmap(this@ShareActivity.binding.iv), "app_share")
                                    PopTip.show("保存成功")
                                }else{
                                    PopTip.show("没有权限")
                                }
                                hideDialog()
                            }
                            // Skip the request when both storage permissions are already granted
                            if (permissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                                && permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                onPermissionResult(true)
                            } else {
                                // RxPermissions emits true here only when every requested
                                // permission is granted, so a single denial takes the "no
                                // permission" branch.
                                permissionHelper.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(onPermissionResult)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
        // Cancels any request still running before starting a new one, so two responses cannot
        // both reach ShareInfoCallback.
        cancelJob(saveJob)
        saveJob = ApiClient.request("user/shareInfo", ShareBean::class.java, success = ShareInfoCallback(this), error = IgnoreExceptionCallback.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the request so its callback does not run against a destroyed activity.
        cancelJob(saveJob)
    }

    override fun onRightClick(view: View) {
        startActivity(Intent(this, ShareLogActivity::class.java))
    }
}
