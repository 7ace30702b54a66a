package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.text.AnnotatedString

/**
 * Builder for [ActionLinkData], used to configure the visual components of an action link.
 *
 * @param source Optional base instance to initialize the builder's values
 */
public class ActionLinkDataBuilder(source: ActionLinkData? = null) {

    private var icon: ActionLinkIcon?
    private var testTag: String
    private var text: AnnotatedString

    /**
     * With no source: icon is null, testTag is "actionLink" from the interface default, and text
     * is empty.
     */
    init {
        icon = source?.icon
        // testTag is non-null, so the fallback applies only when source itself is null.
        testTag = source?.testTag ?: EmptyActionLinkData.testTag
        text = source?.text ?: EmptyActionLinkData.text
    }

    /**
     * Builds an immutable [ActionLinkDataImpl] instance with the current configuration.
     * Use this after configuring all desired data properties.
     */
    public fun build(): ActionLinkData =
        ActionLinkDataImpl(
            icon = icon,
            testTag = testTag,
            text = text
        )

    /**
     * Sets an optional icon to be shown alongside the main text.
     *
     * @param icon the [ActionLinkIcon] to display, or null for none
     */
    public fun setIcon(icon: ActionLinkIcon?) {
        // Passing null removes an icon copied from source.
        this.icon = icon
    }

    /**
     * Sets a test identifier to assist with automated UI or accessibility testing.
     * Typically used to locate the component in test frameworks.
     *
     * @param testTag the test tag
     */
    public fun setTestTag(testTag: String) {
        this.testTag = testTag
    }

    /**
     * Sets the primary text label for the action link.
     *
     * @param text the main text displayed by the component
     */
    public fun setText(text: AnnotatedString) {
        this.text = text
    }
}
