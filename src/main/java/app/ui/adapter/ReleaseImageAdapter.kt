package app.ui.adapter

import android.widget.ImageView
import b.f.a.n.v.c.i
import b.f.a.n.v.c.z
import b.k.a.a.p1.c0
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
     * Binds one picked item by reading the file at its realPath into the cover view.
     */
    override fun convert(holder: BaseViewHolder, media: LocalMedia) {
        //加载图片
        val file = File(media.realPath)
        //将图片压缩成圆角效果
        c0.i1(context).m().load(file)
            .a0(i(), z(c0.F(context, 5.0))).into(holder.getView<ImageView>(R.id.ivCover))
    }

}
