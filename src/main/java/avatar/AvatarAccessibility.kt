/*
 * Accessibility text for an avatar. Implementers count as important for accessibility unless they
 * override it.
 */
package avatar

interface AvatarAccessibility {
    val contentDescription: String?

    val importantForAccessibility: Boolean
        get() = true

    val onClickContentDescription: String?
}
