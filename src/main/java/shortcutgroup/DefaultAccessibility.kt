/*
 * Fallback flags used by AccessibilityBuilder when no source is given: font scaling and importance
 * for accessibility both default to false.
 */
package shortcutgroup

object DefaultAccessibility : Accessibility {

    override val isImportantForAccessibility: Boolean
        get() = DEFAULT_IMPORTANT_FOR_ACCESSIBILITY

    override val isFontScaling: Boolean
        get() = DEFAULT_FONT_SCALING

    private const val DEFAULT_IMPORTANT_FOR_ACCESSIBILITY = false

    private const val DEFAULT_FONT_SCALING = false
}
