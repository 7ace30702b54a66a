package contactlist

import avatar.FlameAvatarSize

/**
 * Used to define default decoration values
 * for the list item.
 */
interface ListItemDecoration
{
    /**
     * Defines the avatar size of the list item.
     * Defaults to the medium size.
     */
    val avatarSize: FlameAvatarSize
        get() = FlameAvatarSize.Medium
}
