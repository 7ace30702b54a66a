package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.focus.FocusRequester

/**
 * Builder for [ActionLinkAccessibility], used to gradually define accessibility behavior.
 *
 * @param source Optional base instance to initialize the builder's values
 */
public class ActionLinkAccessibilityBuilder(source: ActionLinkAccessibility? = null) {

    private var focusRequester: FocusRequester?
    private var contentDescription: String?
    private var fontScaling: Boolean
    private var importantForAccessibility: Boolean

    /**
     * With no source, the values come from EmptyActionLinkAccessibility: fontScaling false and
     * importantForAccessibility true. The true value comes from the interface default getter.
     */
    init {
        focusRequester = source?.focusRequester
        contentDescription = source?.contentDescription
        fontScaling = source?.isFontScaling ?: EmptyActionLinkAccessibility.isFontScaling
        importantForAccessibility = source?.isImportantForAccessibility
            ?: EmptyActionLinkAccessibility.isImportantForAccessibility
    }

    /**
     * Builds an immutable [ActionLinkAccessibilityImpl] instance with the current configuration.
     * Use this after configuring all desired accessibility properties.
     */
    fun build(): ActionLinkAccessibility =
        ActionLinkAccessibilityImpl(
            contentDescription = contentDescription,
            focusRequester = focusRequester,
            isFontScaling = fontScaling,
            isImportantForAccessibility = importantForAccessibility
        )

    /**
     * Sets the semantic description read by screen readers to describe the component’s purpose.
     *
     * @param contentDescription accessible label for assistive technologies
     */
    fun setContentDescription(contentDescription: String?) {
        // Passing null clears a description copied from source.
        this.contentDescription = contentDescription
    }

    /**
     * Sets the focus handler used to programmatically request focus on the component.
     *
     * @param focusRequester the [FocusRequester] instance for focus control
     */
    fun setFocusRequester(focusRequester: FocusRequester?) {
        // Passing null removes any focus requester copied from source.
        this.focusRequester = focusRequester
    }

    /**
     * Sets whether the text of the components should scale with the format that the user has set
     * in the device settings.
     *
     * @param fontScaling indicates if this component should scale
     */
    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    /**
     * Sets whether this view should be exposed to the accessibility tree.
     *
     * @param importantForAccessibility indicates if this component is important for accessibility.
     */
    fun setImportantForAccessibility(importantForAccessibility: Boolean) {
        this.importantForAccessibility = importantForAccessibility
    }
}
