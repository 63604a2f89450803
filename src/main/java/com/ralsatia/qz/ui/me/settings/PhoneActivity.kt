/*
 * Binds a phone number, or finds the account by one ("find"), with an SMS code. The "type" extra,
 * read once in onCreate, picks the titles and the submit request, and is sent with the code
 * request; anything other than "find" behaves as bind. Requests go through ApiClient with
 * callbacks that hold the view model, and the screen reacts only to that view model's LiveData.
 * loading drives the WaitDialog, and successLiveData starts the resend countdown shown through
 * codeLiveData. updateLiveData carries the bind result and statusLiveData the find result.
 */
package com.ralsatia.qz.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.handler.LoginErrorCallback
import app.handler.LoginSuccessCallback
import app.handler.MeCacheErrorCallback
import app.handler.MeCacheSuccessCallback
import app.handler.MeLoadingErrorCallback
import app.handler.MeLoadingSuccessCallback
import app.net.ApiClient
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.LoadingBean
import com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar
import com.ralsatia.library_base.widget.view.CommonButton
import com.ralsatia.qz.bean.TokenBean
import com.ralsatia.qz.ui.me.MeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Binds a phone number to the account ("bind") or finds the account by its phone number ("find"),
 * both confirmed by an SMS code.
 */
class PhoneActivity : AppCompatActivity(), OnTitleBarListener {

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, PhoneActivity::class.java).putExtra("type", type))
        }
    }

    private val viewModel: MeViewModel by viewModels()

    private var type = "bind"

    /**
     * Holds the resend countdown; while it is active the code button ignores taps.
     */
    private var countJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone)
        type = intent.getStringExtra("type") ?: "bind"
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setOnTitleBarListener(this)
        titleBar.setTitle(if (type == "find") "手机号找回" else "绑定手机")
        val etPhone = findViewById<EditText>(R.id.etPhone)
        val etCode = findViewById<EditText>(R.id.etCode)
        val btnCode = findViewById<TextView>(R.id.btnCode)
        val submit = findViewById<CommonButton>(R.id.submit)
        submit.text = if (type == "find") "找回账号" else "确认绑定"

        viewModel.apply {
            loading.observe(this@PhoneActivity, Observer {
                // A null state, or one with show false, closes the dialog; a null msg falls back
                // to the default text.
                if (it != null && it.show) WaitDialog.show(this@PhoneActivity, it.msg ?: "加载中...") else WaitDialog.dismiss(this@PhoneActivity)
            })
            codeLiveData.observe(this@PhoneActivity, Observer { btnCode.text = it.toString() })
            // 验证码已发送：60 秒后才能再次获取
            successLiveData.observe(this@PhoneActivity, Observer {
                if (it) {
                    PopTip.show("验证码已发送")
                    // Launched on lifecycleScope, so the countdown stops when the activity is
                    // destroyed. Example: sent at 0 s, the button reads 60s, 59s … 1s, and after
                    // the sixtieth second it goes back to the get-code label.
                    countJob = lifecycleScope.launch {
                        for (i in 60 downTo 1) {
                            codeLiveData.value = "${i}s"
                            delay(1000L)
                        }
                        codeLiveData.value = "获取验证码"
                    }
                }
            })
            // 绑定结果
            updateLiveData.observe(this@PhoneActivity, Observer {
                if (it) {
                    PopTip.show("绑定成功")
                    submit.showSucceed()
                    finish()
                } else {
                    submit.showError()
                }
            })
            // 找回结果，成功时 LoginSuccessCallback 已保存 token
            statusLiveData.observe(this@PhoneActivity, Observer {
                if (it) {
                    PopTip.show("找回成功")
                    submit.showSucceed()
                    finish()
                } else {
                    submit.showError()
                }
            })
        }

        btnCode.setOnClickListener {
            // A tap during the countdown sends nothing; once the loop ends countJob is no longer
            // active and a new code can be asked for.
            if (countJob?.isActive == true) return@setOnClickListener
            val phone = etPhone.text.toString().trim()
            // Only the length is checked: any 11 characters pass, digits or not.
            if (phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@setOnClickListener
            }
            // Opens the wait dialog through the loading observer before the request starts.
            viewModel.loading.postValue(LoadingBean(true))
            ApiClient.request(
                "user/sendCode",
                String::class.java,
                hashMapOf("phone" to phone, "type" to type),
                success = MeCacheSuccessCallback(viewModel),
                error = MeCacheErrorCallback(viewModel)
            )
        }

        // Starts at 0, so the first tap always passes the 1.5 second check.
        var lastClickTime = 0L
        submit.setOnClickListener {
            // 1.5 秒内的重复点击忽略
            val interval = System.currentTimeMillis() - lastClickTime
            // Stamped before the check, so every tap, ignored or not, restarts the window. Taps at
            // 0, 1000 and 2000 ms send once, and the next send needs a tap at 3500 ms or later.
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500) return@setOnClickListener
            val phone = etPhone.text.toString().trim()
            val code = etCode.text.toString().trim()
            if (phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                PopTip.show("请输入验证码")
                return@setOnClickListener
            }
            viewModel.loading.postValue(LoadingBean(true))
            // find expects a TokenBean reply and uses the login callbacks; bind expects a plain
            // string reply.
            if (type == "find") {
                ApiClient.request(
                    "user/findPhone",
                    TokenBean::class.java,
                    hashMapOf("phone" to phone, "code" to code),
                    success = LoginSuccessCallback(viewModel),
                    error = LoginErrorCallback(viewModel)
                )
            } else {
                ApiClient.request(
                    "user/bindPhone",
                    String::class.java,
                    hashMapOf("phone" to phone, "code" to code),
                    success = MeLoadingSuccessCallback(viewModel),
                    error = MeLoadingErrorCallback(viewModel)
                )
            }
        }
    }

    override fun onLeftClick(view: View?) {
        finish()
    }

    override fun onTitleClick(view: View?) {
    }

    override fun onRightClick(view: View?) {
    }

    override fun onDestroy() {
        // Closes any wait dialog still showing so it does not outlive the activity.
        WaitDialog.dismiss(this)
        super.onDestroy()
    }
}
