package com.calnono.flame.components.view.v2.alert.toast

import kotlin.Function0

/**
 * Both callbacks default to no-op lambdas, so implementers override only what they need.
 */
interface ToastInteraction {
    /**
     * Click action Supplier. Does nothing by default.
     */
    val onActionLinkClick: Function0<Unit>
        get() = {}

    /**
     * Click action Supplier. Does nothing by default.
     */
    val onCloseClick: Function0<Unit>
        get() = {}
}
