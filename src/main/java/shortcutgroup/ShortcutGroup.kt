package shortcutgroup

/**
 * Represents a group that might hold many instances of shortcuts elements close-related.
 */

/**
 * A type alias to represent the content description for a shortcut group.
 * This can be used to provide additional information or context about the group for accessibility purposes
 */
typealias GroupDescription = String

/**
 * The defaults from DefaultGroup are an empty item list and a null description.
 */
interface ShortcutGroup {
    val items: List<ShortcutItem>

    /**
     * Optional content description for the shortcut group. If set, this text can be used
     * by accessibility services to describe the group to users.
     */
    val contentDescription: GroupDescription?
}
