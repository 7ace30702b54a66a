/*
 * Gathers rounded shortcut button fields, seeded from an optional source or from the empty
 * defaults, and assembles them into a data object on build.
 */
package com.calnono.flame.components.view.v2.shortcut

/**
 * FlameComponent FlameShortcutRoundedButtonDataBuilder.
 */
class FlameShortcutRoundedButtonDataBuilder(
    source: FlameShortcutRoundedButtonDataSource? = null
) {

    var buttonTag = source?.buttonTag ?: EmptyFlameShortcutRoundedButtonData.buttonTag
    var contentDescription = if (source != null) source.contentDescription else EmptyFlameShortcutRoundedButtonData.contentDescription
    var flameBadgeData = if (source != null) source.flameBadgeData else EmptyFlameShortcutRoundedButtonData.flameBadgeData
    var icon = if (source != null) source.icon else EmptyFlameShortcutRoundedButtonData.icon
    /**
     * tagData is non-null, so the fallback applies only when no source is given.
     */
    var tagData = source?.tagData
        ?: EmptyFlameShortcutRoundedButtonData.tagData
    lateinit var text: String

    /**
     * Text is copied only from a source, since the empty object's text getter throws.
     */
    init {
        source?.let { sourceNotNull ->
            text = sourceNotNull.text
        }
    }

    /**
     * Without a source, text must be assigned first, or reading it here throws.
     */
    fun build(): FlameShortcutRoundedButtonDataSource {
        return FlameShortcutRoundedButtonData(
            buttonTag = buttonTag,
            contentDescription = contentDescription,
            flameBadgeData = flameBadgeData,
            icon = icon,
            tagData = tagData,
            text = text
        )
    }
}
