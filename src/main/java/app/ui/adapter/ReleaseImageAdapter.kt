/*
 * Shows picked local media as thumbnails with rounded corners, loading each from its realPath as a
 * bitmap.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.ralsatia.daxiang.saohuo.R
import java.io.File

/**
 * 发布图片列表适配器
 */
class ReleaseImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_release_image) {
    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped square. The
     * 5 dp radius is converted to pixels for the current screen density.
     */
    override fun convert(holder: BaseViewHolder, media: LocalMedia) {
        //加载图片
        val file = File(media.realPath)
        //将图片压缩成圆角效果
        Glide.with(context).asBitmap().load(file)
            .transform(CenterCrop(), RoundedCorners(GlideUtils.dpToPx(context, 5.0))).into(holder.getView<ImageView>(R.id.ivCover))
    }

}
