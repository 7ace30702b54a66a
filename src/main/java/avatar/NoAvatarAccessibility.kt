/*
 * Fallback values used by AvatarAccessibilityBuilder: no content descriptions, and
 * importantForAccessibility left at the interface default of true.
 */
package avatar

internal object NoAvatarAccessibility : AvatarAccessibility {
    private val EMPTY_CONTENT_DESCRIPTION: String? = null
    private val EMPTY_ON_CLICK_CONTENT_DESCRIPTION: String? = null

    override val contentDescription: String?
        get() = EMPTY_CONTENT_DESCRIPTION

    override val onClickContentDescription: String?
        get() = EMPTY_ON_CLICK_CONTENT_DESCRIPTION
}
