package com.ralsatia.library_base.base

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * What the loading dialog should do: show (with an optional message and cancelable flag) or hide.
 * The five-argument constructor takes the default-argument mask (2: no message, 4: not cancelable).
 */
data class LoadingBean(val show: Boolean, val msg: String?, val cancelable: Boolean) {

    constructor(show: Boolean) : this(show, null, false)

    constructor(show: Boolean, msg: String?, cancelable: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
            this(show, if (mask and 2 != 0) null else msg, if (mask and 4 != 0) false else cancelable)
}
