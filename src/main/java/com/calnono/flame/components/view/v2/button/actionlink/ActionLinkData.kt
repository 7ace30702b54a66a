package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.text.AnnotatedString

/**
 * Represents the core content of the action link, including its label text, optional icon,
 * and a test tag used for identification in testing scenarios.
 * <br>
 * Used when rendering the component to display meaningful content and support automated tests.
 */
public sealed interface ActionLinkData {

    /**
     * Optional [ActionLinkIcon] shown together with the label.
     */
    public val icon: ActionLinkIcon?

    /**
     * The main [AnnotatedString] rendered by the action link.
     * This value represents the primary interactive label.
     */
    public val text: AnnotatedString

    /**
     * Optional test identifier used for automated UI and accessibility testing.
     * Typically used to tag the component in test automation scripts.
     */
    public val testTag: String
        get() = "actionLink"

    /**
     * Explicit numbers keep XML meanings stable if the enum entries are reordered.
     */
    public companion object {
        /**
         * Converts raw Int value to one of the available IconPosition values
         */
        public fun toIconPosition(value: Int): IconPosition =
            when (value) {
                0 -> IconPosition.LEFT
                1 -> IconPosition.RIGHT
                2 -> IconPosition.TOP
                else -> IconPosition.LEFT
            }
    }
}
