/*
 * Adapts a name and two icon resource ids to the tab layout library's tab entry interface, one
 * entry per tab.
 */
package com.ralsatia.qz.bean.response

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(val name: String, val selectedIcon: Int, val unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = name

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
