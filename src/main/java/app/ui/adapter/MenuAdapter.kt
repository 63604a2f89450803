/*
 * Shows a list of selectable menu entries whose selection lives on each MenuBean's isSelect flag
 * rather than in the adapter. One shared click listener flips that flag and redraws the row, and
 * convert maps the flag onto the row view's selected state. getSelectedMenus and selectAll read or
 * overwrite the same flags, so the beans themselves carry the selection.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsatia.daxiang.saohuo.R
import com.ralsatia.qz.bean.MenuBean

class MenuAdapter(list: List<MenuBean> =mutableListOf()) : BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.item_release_tag,list as MutableList<MenuBean>) {

    /**
     * A single stateless listener serves every MenuAdapter, because it reads and writes only the
     * bean at the clicked position.
     */
    object MenuItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            (adapter.getItem(position) as MenuBean).apply { isSelect = !isSelect }
            // Redraws just this row so convert can apply the flipped flag to the view.
            adapter.notifyItemChanged(position)
        }
    }

    init {
        setOnItemClickListener(MenuItemClickListener)
    }

    override fun convert(holder: BaseViewHolder, bean: MenuBean) {
        holder.setText(R.id.tv,bean.name)
        holder.itemView.isSelected = bean.isSelect
    }

    /**
     * 获取选中的菜单
     */
    fun getSelectedMenus():List<MenuBean>{
        // Keeps list order, so the result follows display order, not click order.
        return data.mapNotNull {  if (it.isSelect)  it else null }
    }

    fun selectAll(isSelect:Boolean){
        data.forEach {
            it.isSelect =isSelect
        }
        // A full refresh is needed because every row's flag may have changed.
        notifyDataSetChanged()
    }
}
