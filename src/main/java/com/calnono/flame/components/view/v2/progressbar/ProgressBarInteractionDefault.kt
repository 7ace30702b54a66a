package com.calnono.flame.components.view.v2.progressbar

/**
 * The default sources that declares the interactions for the [ProgressBar] component
 **/
public object ProgressBarInteractionDefault : ProgressBarInteractionSource {
    /**
     * Null means that, by default, no action runs when the link is clicked.
     */
    override val onLinkClick: (() -> Unit)? = null
}
