/*
 * Default accessibility settings: no content description, not a heading and no importance flag.
 * IconAccessibilityBuilder falls back to these values.
 */
package app.navbar.icon

internal object NoIconAccessibility : IconAccessibility {

    override val contentDescription: String? get() = defaultContentDescription

    override val isHeading: Boolean get() = defaultHeading

    override val importantForAccessibility: Boolean? get() = defaultImportantForAccessibility

    private val defaultContentDescription: String? = null
    private val defaultHeading: Boolean = false
    private val defaultImportantForAccessibility: Boolean? = null
}
