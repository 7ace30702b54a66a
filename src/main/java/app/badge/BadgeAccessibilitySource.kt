/*
 * Read-only pair of badge accessibility values; either may be null.
 */
package app.badge

interface BadgeAccessibilitySource {

    val contentDescription: String?
    val importantForAccessibility: Boolean?
}
