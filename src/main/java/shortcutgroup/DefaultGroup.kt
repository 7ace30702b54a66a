/*
 * Fallback group for GroupBuilder with no content description and an empty item list, so a builder
 * with no source builds an empty group.
 */
package shortcutgroup

object DefaultGroup : ShortcutGroup {

    override val items: List<ShortcutItem>
        get() = DEFAULT_ITEMS

    override val contentDescription: String?
        get() = DEFAULT_CONTENT_DESCRIPTION

    private val DEFAULT_CONTENT_DESCRIPTION = null

    private val DEFAULT_ITEMS = emptyList<ShortcutItem>()
}
