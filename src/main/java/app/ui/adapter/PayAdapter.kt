/*
 * Lists payment methods and keeps single selection by storing the clicked position. Each click
 * records the position and refreshes every row, so the old row loses its mark and the new one
 * gains it.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.PaymentBean

class PayAdapter:BaseQuickAdapter<PaymentBean,BaseViewHolder>(R.layout.item_pay) {

    /**
     * -1 means no method is chosen yet, and it matches no row.
     */
    var selectedPosition = -1

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // Rebinds every row, because the previously selected row also has to clear its
            // indicator.
            adapter.notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, bean: PaymentBean) {
       Glide.with(context).load(bean.payment_ico).centerCrop().into(holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.tvName,bean.payment_name)
        holder.getView<ImageView>(R.id.ivSelect).isSelected = holder.adapterPosition == selectedPosition
    }

}
