package com.calnono.flame.components.view.v2.progressbar

/**
 * The Interaction source that is used to customize the interaction of the [ProgressBar] component
 *
 * @property onLinkClick Action associated when click on link
 **/
internal data class ProgressBarInteraction(override val onLinkClick: (() -> Unit)?) : ProgressBarInteractionSource
