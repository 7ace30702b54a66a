/*
 * Holds link settings in mutable fields and turns them into a LinkConfigItem. The fields are
 * seeded from an optional LinkConfig, with DefaultLinkConfig as the fallback for each field. Each
 * build call creates a new item from the current field values, so later setter calls leave items
 * that were already built unchanged.
 */
package app.figures

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

class LinkConfigBuilder(source: LinkConfig? = null) {
    private var icon: ActionLinkIcon

    private var isIconVisible: Boolean

    private var linkContentDescription: CharSequence?

    private var linkText: CharSequence

    private var onLinkClick: () -> Unit

    private var type: ActionLinkDecoration.DecorationColors

    init {
        // DefaultLinkConfig does not override icon, so this fallback runs LinkConfig's default
        // getter and builds a fresh icon.
        icon = source?.icon ?: DefaultLinkConfig.icon

        // The non-null fields (icon, isIconVisible, linkText, onLinkClick, type) fall back only
        // when source is null.
        isIconVisible = source?.isIconVisible ?: DefaultLinkConfig.isIconVisible

        linkContentDescription = source?.linkContentDescription ?: DefaultLinkConfig.linkContentDescription

        linkText = source?.linkText ?: DefaultLinkConfig.linkText

        onLinkClick = source?.onLinkClick ?: DefaultLinkConfig.onLinkClick

        type = source?.type ?: DefaultLinkConfig.type
    }

    fun build(): LinkConfig =
        LinkConfigItem(
            icon = icon,
            isIconVisible = isIconVisible,
            linkContentDescription = linkContentDescription,
            linkText = linkText,
            onLinkClick = onLinkClick,
            type = type
        )

    /**
     * Only the text, click handler and content description have setters. The icon, its visibility
     * and the colors change only through the source.
     */
    fun setLinkText(linkText: CharSequence) {
        this.linkText = linkText
    }

    fun setOnLinkClick(onLinkClick: () -> Unit) {
        this.onLinkClick = onLinkClick
    }

    fun setLinkContentDescription(linkContentDescription: CharSequence?) {
        this.linkContentDescription = linkContentDescription
    }

}
