/*
 * Account recovery screen that offers four routes: copying the support email, scanning or
 * uploading a credential image, opening the support chat, and verifying a phone number. initData
 * wires each route through a bind method, and each click handler ignores repeat taps within 1.5
 * seconds. A scanned code comes back through onActivityResult under request code 10030 and goes to
 * showResult. findAccount sends a non-empty code to the server and stores the returned token
 * through MyApp.setToken. The running request is kept in findJob and cancelled in onStop.
 */
package com.ralsatia.qz.ui.me.settings

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.data.cache.PictureImageEngine
import app.handler.settings.AlbumResultCallback
import app.handler.settings.CameraPermissionCallback
import app.net.ApiClient
import app.util.links.AppConstants
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.TokenBean
import com.ralsatia.qz.databinding.ActivityFindBinding
import com.ralsatia.qz.ui.chat.ChatActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Job

class FindActivity : BaseActivity<ActivityFindBinding>() {

    companion object {}

    override fun initData() {
        bindEmail()
        bindMenu()
        bindOnline()
        bindPhoneNumber()
    }

    override fun initView() {
        title = "找回账号"

        binding.barEmail.rightText = AppConstants.supportEmail
    }

    /**
     * 绑定人工客服邮箱
     */
    private fun bindEmail() {
        // This timer is local to the method, so each of the four buttons keeps its own debounce
        // timer. A click resets it even when the click is ignored, so taps 1 s apart after the
        // first all stay ignored.
        var lastClickTime = 0L
        binding.barEmail.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval >= 1500) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val content = AppConstants.supportEmail

                // The support email serves as both the clip label and the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText(content, content))
                PopTip.show("复制成功,快去联系小官吧!")
            }
        }
    }

    /**
     * 绑定申请找回条项目
     */
    private fun bindMenu() {
        var lastClickTime = 0L
        binding.barMenu.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500) return@setOnClickListener
            // Menu positions matter below: position 0 is the scan item, and any other position is
            // the upload item.
            val menu = BottomMenu.show(arrayOf("扫描凭证", "上传凭证"))
            menu.setCancelButton("取消")
            val textInfo = TextInfo()
            textInfo.setFontSize(14)
            // The hex literal is outside Int range, so Kotlin reads it as a Long; toInt() keeps
            // its low 32 bits as the ARGB colour int.
            textInfo.setFontColor(0xffffffff.toInt())
            menu.setMenuTextInfo(textInfo)
            menu.setBackgroundColor(0xff0f0f12.toInt())
            menu.setMessage("选择找回方式")
            menu.setOnMenuItemClickListener(object : OnMenuItemClickListener<BottomMenu> {
                override fun onClick(dialog: BottomMenu?, text: CharSequence?, position: Int): Boolean {
                    if (position == 0)
                        // Scanning first requests the camera permission, and
                        // CameraPermissionCallback receives the grant result.
                        RxPermissions(this@FindActivity).request(Manifest.permission.CAMERA).subscribe(CameraPermissionCallback(this@FindActivity))
                    else {
                        // Uploading opens the gallery for a single image, loaded through
                        // PictureImageEngine, and delivers the pick to AlbumResultCallback.
                        PictureSelector.create(this@FindActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(PictureImageEngine.create())
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(AlbumResultCallback(this@FindActivity))
                    }
                    return false
                }
            })
        }
    }

    /**
     * 绑定人工客服
     */
    private fun bindOnline() {
        var lastClickTime = 0L
        binding.barOnline.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval >= 1500) {
                ChatActivity.start(this@FindActivity)
            }
        }
    }

    /**
     * 绑定安全手机
     */
    private fun bindPhoneNumber() {
        var lastClickTime = 0L
        binding.barPhone.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval >= 1500) {
                PhoneActivity.start(context, "find")
            }
        }
    }

    /**
     * Holds the latest recovery request so onStop can cancel it; each new findAccount call
     * overwrites it.
     */
    private var findJob: Job? = null

    /**
     * Public entry point for a decoded code. A null or empty code shows a "not recognised" tip
     * instead of calling the server, for example when a scan returns no SCAN_RESULT extra.
     */
    fun showResult(code: String?) {
        if (code.isNullOrEmpty()) {
            PopTip.show("未识别到二维码")
        } else {
            findAccount(code)
        }
    }

    private fun findAccount(code: String) {
        // The progress dialog is hidden in both the success callback and the error callback, so it
        // closes whatever the outcome.
        showDialog()
        findJob = ApiClient.request(
            "user/findQrcode",
            TokenBean::class.java,
            hashMapOf("code" to code),
            { bean: TokenBean? ->
                hideDialog()
                // A null body still closes the dialog but stores no token and shows no tip; an
                // error likewise only hides the dialog.
                bean?.let {
                    MyApp.setToken(bean)
                    PopTip.show("找回成功")
                }
            },
            { _: Exception ->
                hideDialog()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no Intent are dropped here, and any request code
        // other than 10030 is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // 扫描二维码/条码回传
                10030 -> {
                    val result = data.getStringExtra("SCAN_RESULT")
                    showResult(result)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Cancels any recovery request still held in findJob once the screen stops.
     */
    override fun onStop() {
        super.onStop()
        cancelJob(findJob)
    }

}
