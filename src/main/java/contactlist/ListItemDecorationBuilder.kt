package contactlist

/**
 * Builds the properties to be used
 * for displaying the list item itself.
 */
class ListItemDecorationBuilder constructor(source: ListItemDecoration? = null)
{
    /**
     * Only the constructor sets avatarSize, so build() returns source's size or the medium
     * default.
     */
    private var avatarSize = source?.avatarSize?:
        EmptyListItemDecoration.avatarSize

    /**
     * Creates an immutable instance
     * from the current values.
     */
    fun build(): ListItemDecoration = FlameContactListItemDecoration(
        avatarSize = this.avatarSize)
}
