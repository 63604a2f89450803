package app.ui.adapter

import android.widget.ImageView
import b.k.a.a.p1.c0
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.response.PaymentBean

class PayAdapter:BaseQuickAdapter<PaymentBean,BaseViewHolder>(R.layout.item_pay) {

    /**
     * -1 means nothing is chosen yet, so no row shows the selected mark.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // A full refresh lets the previously selected row drop its mark while the new one
            // gains it.
            adapter.notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, bean: PaymentBean) {
       c0.i1(context).load(bean.payment_ico).b0().into(holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.tvName,bean.payment_name)
        holder.getView<ImageView>(R.id.ivSelect).isSelected = holder.adapterPosition == selectedPosition
    }

}
