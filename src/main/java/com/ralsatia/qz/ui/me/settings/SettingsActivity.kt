/*
 * Settings screen that shows the signed-in user's profile and sends each row tap to an editor
 * screen or a picker. initView fills the rows at once from the cached MyApp.userInfo and sets the
 * version row. initData then observes MeViewModel, so an update result triggers loadUserInfo and
 * each loaded UserInfoBean rebinds the rows through bindUserInfo. Every row listener drops taps
 * that come within 1500 ms of the previous tap on that row. onRestart reloads user info, so
 * changes made in other screens show up when the user comes back.
 */
package com.ralsatia.qz.ui.me.settings

import android.content.Intent
import android.view.View
import app.data.cache.CityDataHolder
import app.data.cache.VipLevelUtil
import app.handler.settings.CityPickerCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.kongzue.dialogx.util.TextInfo
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseViewModel
import com.ralsatia.library_base.base.BaseViewModelActivity
import com.ralsatia.qz.app.MyApp
import com.ralsatia.qz.bean.UserInfoBean
import com.ralsatia.qz.databinding.ActivitySettingsBinding
import com.ralsatia.qz.ui.me.IDcardActivity
import com.ralsatia.qz.ui.me.MeViewModel

/**
 * @ClassName SettingsActivity
 * @Description 设置
 */
class SettingsActivity: BaseViewModelActivity<ActivitySettingsBinding>() {

    /**
     * The same instance is handed to the base class by viewModelInstance, so the base and this
     * screen share one view model.
     */
    val viewModel:MeViewModel by viewModels()

    override fun initData() {
        viewModel.apply {

            /**
             * 修改个人信息返回
             */
            updateLiveData.observe(this@SettingsActivity, Observer {
                // The reload runs whether or not the update succeeded, so the rows are re-read
                // from the server either way; only a true result shows the toast.
                loadUserInfo()
                if (it){
                    PopTip.show("修改成功")
                }
            })
            /**
             * 请求个人信息成功
             */
            userInfoLiveData.observe(this@SettingsActivity, Observer{bindUserInfo(it)})
        }

        // Each listener keeps its own timestamp in its closure. The timestamp is updated even when
        // a tap is dropped. With taps at 0, 1000 and 2000 ms, the first passes because curTime
        // starts at 0, and the other two are dropped because each comes 1000 ms after the one
        // before.
        var curTime = 0L
        binding.llAvatar.setOnClickListener {
            val c= System.currentTimeMillis()-curTime
            curTime = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            val context = getContext()
            context.startActivity(Intent(context, AvatarActivity::class.java))
        }

        var curTime2 = 0L
        binding.barCity.setOnClickListener {
            val c= System.currentTimeMillis()-curTime2
            curTime2 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            cityPicker.showCityPicker()
        }

        var curTime3 = 0L
        binding.barSex.setOnClickListener {
            val c= System.currentTimeMillis()-curTime3
            curTime3 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            val list= BottomMenu.show(arrayOf("帅哥", "美女", "保密"))
            list.setCancelButton("取消")
            list.setBackgroundColor(0xFF0F0F12.toInt())
            val textInfo = TextInfo()
            textInfo.setFontSize(14)
            textInfo.setFontColor(0xFFFFFFFF.toInt())
            list.setMenuTextInfo(textInfo)
            list.setMessage("选择性别")
            list.setOnMenuItemClickListener(object : OnMenuItemClickListener<BottomMenu> {
                override fun onClick(index: BottomMenu?, item: CharSequence, position: Int): Boolean {
                    // The row text changes straight away, before updateInfo reports any result;
                    // the later reload replaces it with the server value.
                    binding.barSex.setRightText(item)
                    // The chosen text is mapped by menu order: the first item gives "1", the
                    // second gives "2", and anything else gives "0".
                    var code = when(item as String){
                        "帅哥"-> "1"
                        "美女"-> "2"
                        else-> "0"
                    }
                    viewModel.updateInfo("sex",code)
                    return false
                }
            })
        }

        var curTime4 = 0L
        binding.barName.setOnClickListener {
            val c= System.currentTimeMillis()-curTime4
            curTime4 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            // Type "1" opens the nickname editor prefilled with the current name, while type "2"
            // below opens the invite-code editor with a hint text.
            ModifyInfoActivity.start(getContext(), "1", MyApp.userInfo?.nickname.toString())
        }

        var curTime5 = 0L
        binding.barCode.setOnClickListener {
            val c= System.currentTimeMillis()-curTime5
            curTime5 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            ModifyInfoActivity.start(getContext(), "2", "请输入邀请码")
        }

        var curTime6 = 0L
        binding.barFind.setOnClickListener {
            val c= System.currentTimeMillis()-curTime6
            curTime6 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            startActivity(Intent(this@SettingsActivity, FindActivity::class.java))

        }

        var curTime7 = 0L
        binding.barIdcard.setOnClickListener {
            val c= System.currentTimeMillis()-curTime7
            curTime7 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            IDcardActivity.start(this)
        }

        var curTime8 = 0L
        binding.barPhone.setOnClickListener {
            val c= System.currentTimeMillis()-curTime8
            curTime8 = System.currentTimeMillis()
            if (c<1500) return@setOnClickListener
            PhoneActivity.start(getContext(), "bind")
        }
    }

    override fun initView() {
        setTitle("设置")
        MyApp.userInfo?.let { bindUserInfo(it) }
        // The left text shows the fixed "2.0", which is the same value compared against the server
        // version below.
        binding.barVersion.setLeftText("当前版本：${"2.0"}")
        // Only a comparison result of -1 offers the download text.
        binding.barVersion.setRightText(if(GlideUtils.compareVersion("2.0", MyApp.getSystemInfo().version)==-1){
            "最新版本${MyApp.getSystemInfo().version},点击下载"
        }else{
            "已是最新版"
        })
    }

    private fun bindUserInfo(bean: UserInfoBean){
        binding.apply {
            Glide.with(this@SettingsActivity).load(bean.img).circleCrop().into(ivAvatar)
            barName.setRightText(bean.nickname)
            // The row text comes from the VipLevelUtil.levelNames map keyed by bean.sex; when the
            // key is missing, the fallback text is shown.
            barSex.setRightText(VipLevelUtil.levelNames.value[bean.sex] ?: "不显示")
            // The row shows province and city joined by a space only when the city is non-empty.
            barCity.setRightText(if (bean.city.isNullOrEmpty())"选择城市"else bean.province+" "+bean.city)
            barPhone.setRightText(if (bean.phone.isNullOrEmpty())"请填写手机号"else bean.phone)
            // The phone row can be tapped only while no phone is stored, so the bind flow cannot
            // be reopened once a number exists.
            barPhone.isEnabled = bean.phone.isNullOrEmpty()
        }
    }

    /**
     * 选择城市
     */
    val cityPicker : CustomCityPicker by lazy {
        CustomCityPicker(this@SettingsActivity).apply {
            setCustomConfig(cityConfig)
            setOnCustomCityPickerItemClickListener(CityPickerCallback(this@SettingsActivity))
        }
    }

    /**
     * 城市配置
     */
    val cityConfig : CustomConfig by lazy {
        // The wheel type is PRO_CITY, so only the province and city wheels are used; the province
        // and city calls set the starting selection.
        CustomConfig.Builder()
            .visibleItemsCount(7)
            .setCityData(CityDataHolder.cityList)//城市资料
            .confirTextColor("#fe2e24")
            .confirmText("确定")
            .confirmTextSize(14)//确定按钮文字大小
            .cancelTextColor("#bdbdbd")
            .cancelText("取消")
            .cancelTextSize(14)//取消按钮文字大小
            .setCityWheelType(CustomConfig.WheelType.PRO_CITY)//仅显示省市二级联动
            .showBackground(true)//弹窗浮现底部的背景颜色是否显示
            .visibleItemsCount(7)//显示item的数量
            .province("浙江省")//初始化省
            .city("杭州市")//初始化市
            .district("滨江区")//初始化区县
            .provinceCyclic(true)//省份滚轮是否可以循环滚动
            .cityCyclic(true)//城市滚轮是否可以循环滚动
            .districtCyclic(true)//区县滚轮是否循环滚动
            .setCustomItemLayout(R.layout.item_city)//自定义item的布局
            .setCustomItemTextViewId(R.id.item_city_name_tv)
            .drawShadows(true)//3D样式，-是否绘制上下阴影
            .setLineColor("#f8f8f8")//中间横线的颜色
            .setLineHeigh(5)//中间横线的高度
            .build()
    }

    override fun viewModelInstance(): BaseViewModel {
        return viewModel
    }

    /**
     * Left empty, so a tap on the title does nothing here.
     */
    override fun onTitleClick(view: View?) {

    }

    /**
     * The reload result reaches bindUserInfo through userInfoLiveData, which refreshes the rows
     * after any editor screen closes.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.loadUserInfo()
    }


    /**
     * Left empty, so the title bar's right action does nothing on this screen.
     */
    override fun onRightClick(view: View?) {

    }

    /**
     * This override and the two after it only call the base behaviour.
     */
    override fun showKeyboard(view: View?) {
        super.showKeyboard(view)
    }

    override fun hideKeyboard(view: View?) {
        super.hideKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        super.toggleSoftInput(view)
    }
}
