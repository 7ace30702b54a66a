package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.focus.FocusRequester

/**
 * A simple Builder that creates a new [AlertAccessibility] with default values
 * (or copies from a provided [AlertAccessibility]).
 *
 * Builder settings:
 * - [AlertAccessibility.contentDescriptionCloseAction] - Content to describe the close action.
 * - [AlertAccessibility.contentDescriptionLinkAction] - Content to describe the link action.
 * - [AlertAccessibility.contentDescriptionText] - Content to describe the text.
 * - [AlertAccessibility.linkFontScaling] - Indicates whether the text of action link button will scale with the system font scaling.
 * - [AlertAccessibility.textFocusRequester] - FocusRequester for the text assigned to main TextView. Used to send focus to the text.
 */
class AlertAccessibilityBuilder(source: AlertAccessibility? = null) {

    /**
     * Each field starts from source, or from EmptyAlertAccessibility when source is null:
     * descriptions and focus requester null, linkFontScaling true.
     */
    private var contentDescriptionCloseAction: String? =
        (source ?: EmptyAlertAccessibility).contentDescriptionCloseAction

    /**
     * No setter writes this field, so it always keeps the value taken from source, or null without
     * one.
     */
    private var contentDescriptionExtraInfo: String? =
        (source ?: EmptyAlertAccessibility).contentDescriptionExtraInfo

    private var contentDescriptionLinkAction: String? =
        (source ?: EmptyAlertAccessibility).contentDescriptionLinkAction

    private var contentDescriptionText: String? =
        (source ?: EmptyAlertAccessibility).contentDescriptionText

    /**
     * True unless source says otherwise, because EmptyAlertAccessibility inherits the interface
     * default.
     */
    private var linkFontScaling: Boolean =
        (source ?: EmptyAlertAccessibility).linkFontScaling

    private var textFocusRequester: FocusRequester? =
        (source ?: EmptyAlertAccessibility).textFocusRequester

    /**
     * Builds a new [AlertAccessibility] instance.
     */
    fun build(): AlertAccessibility {
        // Each call makes a new instance from the current fields, so later setter calls don't
        // change instances already built. Arguments are positional and four are String?, so
        // swapping two still compiles; keep the order of the AlertAccessibilityImpl constructor.
        return AlertAccessibilityImpl(
            contentDescriptionCloseAction,
            contentDescriptionExtraInfo,
            contentDescriptionLinkAction,
            contentDescriptionText,
            linkFontScaling,
            textFocusRequester
        )
    }

    /**
     * Sets the [AlertAccessibility.contentDescriptionCloseAction] property.
     *
     * Content to describe the close action.
     */
    fun setContentDescriptionCloseAction(contentDescriptionCloseAction: String?) {
        // Null clears the description rather than keeping the previous value.
        this.contentDescriptionCloseAction = contentDescriptionCloseAction
    }

    /**
     * Sets the [AlertAccessibility.contentDescriptionLinkAction] property.
     *
     * Content to describe the link action.
     */
    fun setContentDescriptionLinkAction(contentDescriptionLinkAction: String?) {
        this.contentDescriptionLinkAction = contentDescriptionLinkAction
    }

    /**
     * Sets the [AlertAccessibility.contentDescriptionText] property.
     *
     * Content to describe the text.
     */
    fun setContentDescriptionText(contentDescriptionText: String?) {
        this.contentDescriptionText = contentDescriptionText
    }

    /**
     * Sets the [AlertAccessibility.linkFontScaling] property.
     *
     * Indicates whether the text of action link button will scale with the system font scaling.
     */
    fun setLinkFontScaling(linkFontScaling: Boolean) {
        this.linkFontScaling = linkFontScaling
    }

    /**
     * Sets the [AlertAccessibility.textFocusRequester] property.
     *
     * FocusRequester for the text assigned to main TextView. Used to send focus to the text.
     */
    fun setTextFocusRequester(textFocusRequester: FocusRequester?) {
        this.textFocusRequester = textFocusRequester
    }

}
