package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.focus.FocusRequester

/**
 * Holds accessibility-related metadata for components such as focus management,
 * screen reader descriptions, and visibility in the accessibility tree.
 * <br>
 * Used to adapt components for users of assistive technologies.
 */
public sealed interface ActionLinkAccessibility {

    /**
     * Optional [FocusRequester] used to programmatically control focus on the associated component.
     */
    public val focusRequester: FocusRequester?

    /**
     * Text description announced by screen readers to describe the purpose or action of the component.
     */
    public val contentDescription: String?

    /**
     * Indicates whether the text of the components should scale with the format that the user has set
     * in the device settings.
     */
    public val isFontScaling: Boolean

    /**
     * Indicates whether this view should be exposed to the accessibility tree. Defaults to true.
     */
    public val isImportantForAccessibility: Boolean
        get() = true
}
