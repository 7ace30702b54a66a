/*
 * All-null defaults that the accessibility builder falls back to, field by field.
 */
package app.badge

object EmptyBadgeAccessibility : BadgeAccessibilitySource {
    override val contentDescription: String? = null
    override val importantForAccessibility: Boolean? = null
}
