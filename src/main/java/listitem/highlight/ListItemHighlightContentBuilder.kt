package listitem.highlight

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

/**
 *
 *  @param source The [ListItemHighlightContent] used to initialize the builder.
 *
 */
class ListItemHighlightContentBuilder(
    source: ListItemHighlightContent? = null
) {
    /**
     * Each field takes the source value when non-null, otherwise the value from
     * EmptyItemHighlightData.
     */
    private var additionalInfo: String? = source?.additionalInfo ?: EmptyItemHighlightData.additionalInfo
    private var description: String? = source?.description ?: EmptyItemHighlightData.description
    private var icon: ActionLinkIcon? = source?.icon ?: EmptyItemHighlightData.icon
    private var label: String? = source?.label ?: EmptyItemHighlightData.label
    /**
     * Build passes these positionally to ItemHighlightData as additionalInfo, description, icon,
     * label, linkText. Reordering its parameters would silently swap same-typed strings.
     */
    private var linkText: String? = source?.linkText ?: EmptyItemHighlightData.linkText

    /** sets the additional information to be shown below the description. */
    @Suppress("UnusedPrivateMember")
    fun setAdditionalInfo(value: String?) {
        // Null hides the additional info line in ListItemHighlight.
        additionalInfo = value
    }

    /** sets the item description. */
    @Suppress("UnusedPrivateMember")
    fun setDescription(value: String?) {
        description = value
    }

    /** sets the link icon. */
    @Suppress("UnusedPrivateMember")
    fun setIcon(value: ActionLinkIcon?) {
        icon = value
    }

    /** sets the item label. */
    @Suppress("UnusedPrivateMember")
    fun setLabel(value: String?) {
        label = value
    }

    /** sets the link text. */
    @Suppress("UnusedPrivateMember")
    fun setLinkText(value: String?) {
        linkText = value
    }

    /**
     * Constructs an [ListItemHighlightContent] object based on the properties set on this builder.
     * @return An instance of [ListItemHighlightContent] with the specified properties.
     */
    fun build(): ListItemHighlightContent = ItemHighlightData(additionalInfo, description, icon, label, linkText)
}
