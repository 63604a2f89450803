/*
 * Shows one actor's profile, read from the serializable extra stored under "bean", above a list of
 * that actor's videos. The status bar is transparent and not fitted, so initView pads the title
 * bar by the status bar height and fades the title in as the app bar collapses. If the extra is
 * missing, the screen shows a tip and closes before it binds any view.
 */
package com.ralsatia.qz.ui.search.actor

import android.annotation.SuppressLint
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.library_base.base.BaseActivity
import com.ralsatia.library_base.base.BaseApplication
import com.ralsatia.qz.bean.response.ActorBean
import com.ralsatia.qz.databinding.ActivityActorDetailBinding
import app.main.common.image.CoverTransformation
import app.video.click.FilteredVideoListFragment
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.PopTip
import kotlin.math.abs

/**
 * 艺人详情
 **/
class ActorDetailActivity : BaseActivity<ActivityActorDetailBinding>() {
    /**
     * This is read once, on first use. It is null when nothing is stored under the key.
     */
    private val bean by lazy { getSerializable("bean") as ActorBean? }

    override fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
    }

    @SuppressLint("NewApi")
    override fun initView() {
        ImmersionBar.setTitleBar(this, getTitleBar())
        val bean = bean ?: run {
            PopTip.show("暂无此女优信息哦")
            finish()
            // Leaving initView here means no listener, image load or fragment is set up for an
            // activity that is already finishing.
            return
        }
        // The top padding keeps the title clear of the status bar, which the layout draws under
        // because fitsSystemWindows is false.
        binding.flTitle.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        var lastClickTime = 0L
        binding.btnBlack.setOnClickListener {
            val interval = System.currentTimeMillis() - lastClickTime
            lastClickTime = System.currentTimeMillis()
            // ignore repeated clicks within 1.5 s
            if (interval < 1500) return@setOnClickListener
            finish()
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.flTitle.alpha = abs(verticalOffset).toFloat() / GlideUtils.dpToPx(this, 44.0)
            if (verticalOffset < -binding.flTitle.height) {
                binding.flTitle.setBackgroundColor(getColor(R.color.titleBarColor))
            } else if (verticalOffset == 0) {
                binding.flTitle.setBackgroundColor(getColor(R.color.titleBarColor))
            }
        })

        // Both requests load bean.img. The header cover goes through CoverTransformation, and the
        // avatar is circle-cropped.
        Glide.with(this)
            .load(bean.img)
            .transform(CoverTransformation(BaseApplication.instance, 90, 15))
            .into(binding.ivCover)

        Glide.with(this)
            .load(bean.img)
            .circleCrop()
            .into(binding.ivAvatar)

        binding.tvName.text = bean.name
        binding.tvTitle.text = bean.name
        // Nation and figure share one line, separated by a run of spaces.
        binding.tvIntroduce.text = "${bean.nation}      ${bean.figure}"
        binding.tvDes.text = bean.description
        // The count is placed in the label, so works_num 12 shows 作品(12).
        binding.tvNum.text = "作品(${bean.works_num})"

        // The video list below the header gets its items through this actor's bean.filter. A
        // recreated activity keeps the list it saved.
        if (supportFragmentManager.findFragmentById(R.id.frag_content) == null) supportFragmentManager.beginTransaction()
            .add(R.id.frag_content, FilteredVideoListFragment.newInstance(bean.filter))
            .commit()
    }

    override fun initData() {

    }
}
