/*
 * Seeds the description and items from a source group or from DefaultGroup, lets callers replace
 * either one, and build packs them into a GroupData.
 */
package shortcutgroup

class GroupBuilder(source: ShortcutGroup? = null) {

    private var contentDescription: String? = source?.contentDescription
        ?: DefaultGroup.contentDescription

    private var items: List<ShortcutItem> = source?.items ?: DefaultGroup.items


    fun setContentDescription(description: String?) {
        this.contentDescription = description
    }

    /**
     * The list is kept by reference as passed and goes into the built GroupData the same way.
     */
    fun setItems(items: List<ShortcutItem>) {
        this.items = items
    }


    fun build(): ShortcutGroup = GroupData(contentDescription, items)
}
