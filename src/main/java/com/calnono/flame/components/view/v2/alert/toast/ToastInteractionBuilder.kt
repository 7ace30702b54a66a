package com.calnono.flame.components.view.v2.alert.toast

import kotlin.Function0

/**
 * Builds an instance of [ToastInteraction] following a builder pattern.
 * @param source - Optional instance of [ToastInteraction] from which the default value for [ToastInteractionBuilder] will be extracted from.
 */
class ToastInteractionBuilder(source: ToastInteraction? = null) {

    /**
     * Action to invoke when action link is clicked.
     */
    var onActionLinkClick: Function0<Unit> =
        source?.onActionLinkClick ?: DefaultToastInteraction.onActionLinkClick

    /**
     * Action to invoke when close icon is clicked
     */
    var onCloseClick: Function0<Unit> =
        source?.onCloseClick ?: DefaultToastInteraction.onCloseClick

    /** Sets the value and returns this builder, so the setters chain. */
    fun setOnActionLinkClick(onActionLinkClick: Function0<Unit>): ToastInteractionBuilder = apply { this.onActionLinkClick = onActionLinkClick }

    fun setOnCloseClick(onCloseClick: Function0<Unit>): ToastInteractionBuilder = apply { this.onCloseClick = onCloseClick }

    /**
     * Builds the [ToastInteraction] instance with given parameters and returns it.
     */
    fun build(): ToastInteraction = ToastInteractionData(onActionLinkClick, onCloseClick)
}
