package com.calnono.flame.components.view.v2.progressbar

/**
 * The source model that declares the interactions for the [ProgressBar] component
 *
 * @property onLinkClick Action associated when click on link
 **/
public sealed interface ProgressBarInteractionSource {
    /**
     * Action associated when click on link
     */
    public val onLinkClick: (() -> Unit)?
}
