package com.calnono.flame.components.view.v2.progressbar

/**
 * The builder that declares the possible interactions the user may have with the [ProgressBar] component
 *
 * @param source The [ProgressBarInteractionSource] from which default values will be obtained
 **/
public class ProgressBarInteractionBuilder(
    source: ProgressBarInteractionSource? = null,
) {

    /**
     * The default is null, so with no source, or a source whose action is null, the link has no
     * click action until one is set.
     */
    private var onLinkClick: (() -> Unit)? = source?.onLinkClick ?: ProgressBarInteractionDefault.onLinkClick

    /**
     * Sets the provided action for the link button
     *
     * @param onLinkClick Action that will be triggered when the user interacts with the button
     **/
    public fun setOnLinkClick(onLinkClick: (() -> Unit)?) {
        // Passing null clears any action taken from the source.
        this.onLinkClick = onLinkClick
    }

    /**
     * Returns [ProgressBarInteractionSource] with parameters that were set
     *
     * @return Source for [ProgressBarInteraction]
     **/
    public fun build(): ProgressBarInteractionSource = ProgressBarInteraction(onLinkClick)
}
