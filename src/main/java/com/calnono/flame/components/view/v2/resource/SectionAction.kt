package com.calnono.flame.components.view.v2.resource

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import app.ui.wrapper.FlameImage

/**
 * Defines the type of action available on the header.
 */
sealed interface SectionAction {
    /**
     * Collapsible header with an expand/collapse chevron icon.
     *
     * @property isOpen Whether the section is currently expanded. Defaults to `true`.
     */
    class Collapsible(
        val isOpen: Boolean = true
    ) : SectionAction

    /**
     * Text link action with an icon (displayed as a small action chip).
     *
     * @property text The [AnnotatedString] label of the link.
     * @property icon The [FlameImage] icon displayed next to the text.
     */
    class TextLink(
        val text: AnnotatedString,
        val icon: FlameImage?
    ) : SectionAction

    /**
     * A list of action links.
     *
     * @property links The list of [ActionLinkData] to display.
     */
    class LinkList(
        val links: List<ActionLinkData> = emptyList()
    ) : SectionAction
}
