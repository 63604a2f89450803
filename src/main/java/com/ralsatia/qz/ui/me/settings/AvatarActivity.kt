/*
 * Lets the user pick a new avatar from a server-supplied list shown in a three-column grid and
 * then submit it. onCreate starts the list request through the MeViewModel. Each list posted on
 * sendLiveData replaces the adapter's data. Tapping submit sends the selected item's value, and
 * UploadResultObserver handles the result posted on updateLiveData. The observers, the request and
 * the base class all use the same activity-scoped MeViewModel instance.
 */
package com.ralsatia.qz.ui.me.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.handler.GroupListCallback
import app.handler.MeLoadingFailCallback
import app.handler.settings.AvatarAdapter
import app.handler.settings.AvatarItemClickListener
import app.net.ApiClient
import app.util.GlideUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseViewModel
import com.ralsatia.library_base.base.BaseViewModelActivity
import com.ralsatia.library_base.base.LoadingBean
import com.ralsatia.qz.bean.response.HeadImageBean
import com.ralsatia.qz.databinding.ActivityAvatarBinding
import com.ralsatia.qz.ui.me.MeViewModel
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration

class AvatarActivity : BaseViewModelActivity<ActivityAvatarBinding>() {

    companion object {}

    /**
     * Created on first use. The click listener is given the adapter itself, and the submit handler
     * reads the adapter's selectedPosition, treating a negative value as nothing chosen.
     */
    private val portraitAdapter by lazy {
        AvatarAdapter(R.layout.item_set_portrait).apply {
            setOnItemClickListener(AvatarItemClickListener(this))
        }
    }

    private val viewModel: MeViewModel by viewModels()

    /**
     * 初始化逻辑数据，操作
     */
    override fun initData() {
        meViewModel().apply {
            sendLiveData.observe(this@AvatarActivity, Observer {
                // Each posted list replaces the whole grid contents through setNewData.
                portraitAdapter.setNewData(it as MutableList<HeadImageBean.HeadImagesBean>)
            })
            updateLiveData.observe(this@AvatarActivity, UploadResultObserver(this@AvatarActivity))
            // This variable is captured by the closure, so every click on submit shares it. Every
            // click resets it, even an ignored one: taps at 0 ms, 1000 ms and 2000 ms are each
            // under 1500 ms after the one before, so only the first goes through. The first click
            // always passes, because the current time minus 0 is far above 1500.
            var lastClickTime = 0L
            binding.submit.setOnClickListener {
                // 1.5 秒内的重复点击忽略
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 1500) return@setOnClickListener
                // Submits the value of the currently selected avatar under the "img" key.
                if (portraitAdapter.selectedPosition < 0) {
                    PopTip.show("请选择头像")
                    return@setOnClickListener
                }
                updateInfo(
                    "img",
                    (portraitAdapter.getItem(portraitAdapter.selectedPosition) as HeadImageBean.HeadImagesBean).value
                )
            }
        }
    }

    /**
     * 初始化ui
     */
    override fun initView() {
        title = "更换头像"

        binding.rvContent.apply {
            adapter = portraitAdapter
            // Sets three columns with 13 dp gaps, converted to pixels, in both directions, and
            // turns on the head and last dividers.
            layoutManager = GridLayoutManager(this@AvatarActivity, 3)
            addItemDecoration(
                GridItemDecoration
                    .Builder(this@AvatarActivity)
                    .color(R.color.transparent)
                    .horSize(GlideUtils.dpToPx(this@AvatarActivity, 13.0))
                    .verSize(GlideUtils.dpToPx(this@AvatarActivity, 13.0))
                    .showHeadDivider(true)
                    .showLastDivider(true)
                    .isExistHead(false)
                    .build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPortraits()
    }

    /**
     * 获取头像列表
     */
    private fun getPortraits() {
        meViewModel().apply {
            // Cancelling the previous loadJob first means a repeated call leaves only the newest
            // list request running.
            cancelJob(loadJob)
            // postValue lets the loading flag be set from any thread.
            loading.postValue(LoadingBean(true))
            // Parses the response as a list of HeadImagesBean. GroupListCallback and
            // MeLoadingFailCallback receive the view model for the success and failure paths.
            loadJob = ApiClient.requestList(
                "user/headImages",
                HeadImageBean.HeadImagesBean::class.java,
                success = GroupListCallback(this),
                error = MeLoadingFailCallback(this)
            )
        }
    }

    /**
     * Hands the base class the same viewModels()-scoped instance used here, so the base class and
     * this screen work with one MeViewModel.
     */
    override fun viewModelInstance(): BaseViewModel {
        return meViewModel()
    }

    fun meViewModel(): MeViewModel {
        return viewModel
    }

}
