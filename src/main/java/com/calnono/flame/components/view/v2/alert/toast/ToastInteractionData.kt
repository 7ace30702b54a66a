package com.calnono.flame.components.view.v2.alert.toast

import java.util.Objects
import kotlin.Function0

/**
 * Default implementation of [ToastInteraction].
 *
 * @param onActionLinkClick - Action to invoke when action link is clicked.
 * @param onCloseClick - Action to invoke when close icon is clicked.
 */
internal class ToastInteractionData(
    override val onActionLinkClick: Function0<Unit>,
    override val onCloseClick: Function0<Unit>,
) : ToastInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so other ToastInteraction implementations never equal this one.
        if (ToastInteractionData::class.java != other?.javaClass) return false
        other as ToastInteractionData
        // Lambdas compare by reference, so two builds are equal only when they share the same
        // callback instances.
        return onActionLinkClick == other.onActionLinkClick && onCloseClick == other.onCloseClick
    }

    override fun hashCode(): Int = Objects.hash(onActionLinkClick, onCloseClick)

    override fun toString(): String =
        "ToastInteraction(" +
            "onActionLinkClick=$onActionLinkClick, " +
            "onCloseClick=$onCloseClick" +
            ")"
}
