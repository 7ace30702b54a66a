package com.calnono.one.ui.compose.card

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibility
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import accessibility.toPlainString
import tag.TagAccessibility
import tag.TagAccessibilityBuilder
import tag.TagData
import tag.TagDecorationBuilder
import tag.TagInteraction
import tag.TagInteractionBuilder

/**
 * The action shown in the card's bottom.
 */
sealed interface BottomAction {
    /**
     * Content description for the action.
     */
    val contentDescription: String?

    /**
     * An action link at the bottom of the card.
     *
     * @property interaction The interaction resolver.
     * @property data The action link data.
     * @property decoration The optional action link decoration.
     * @property testTag The optional testing tag for automation.
     * @property accessibility The optional action link accessibility. By default the accessibility is only font scaling.
     */
    data class BottomActionLink(
        val interaction: ActionLinkInteraction,
        val data: ActionLinkData,
        val decoration: ActionLinkDecoration = ActionLinkDecorationBuilder().build(),
        val testTag: String? = null,
        val accessibility: ActionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
            // The default is built anew for each instance and turns on font scaling only.
            setFontScaling(true)
        }.build(),
    ) : BottomAction {
        // The description falls back to the link's plain text when accessibility supplies none. It
        // is declared in the body, so equals, hashCode and copy ignore it, and copy recomputes it.
        override val contentDescription: String = accessibility.contentDescription ?: data.text.toPlainString()
    }

    /**
     * A tag at the bottom of the card.
     *
     * @property interaction The interaction resolver.
     * @property data The tag data.
     * @property decoration The optional tag decoration. By default the type is [TagType.Info].
     * @property testTag The optional testing tag for automation.
     * @property accessibility The optional tag accessibility. By default the accessibility is only font scaling.
     */
    data class BottomActionTag(
        val interaction: TagInteraction = TagInteractionBuilder().build(),
        val data: TagData,
        val decoration: FlameTagStyle = TagDecorationBuilder().apply {
            /**
             * The default decoration sets only the Info type. Passing a decoration replaces it
             * entirely, type included.
             */
            setType(TagType.Info)
        }.build(),
        val testTag: String? = null,
        val accessibility: TagAccessibility = TagAccessibilityBuilder().apply {
            setFontScaling(true)
        }.build(),
    ) : BottomAction {
        // This falls back to the tag's plain text when accessibility has no description. It is
        // excluded from equals and hashCode, so two tags differing only here cannot occur.
        override val contentDescription: String = accessibility.contentDescription ?: data.text.toPlainString()
    }
}
