/*
 * Copies the importantForAccessibility flag from an optional source, or from
 * DefaultBadgeAccessibility when none is given, and build() wraps it in an immutable value object.
 */
package com.calnono.flame.components.view.v2.shortcut

internal class BadgeAccessibilityBuilder(sourceData: ImportantForAccessibility? = null) {
    private var importantForAccessibility =
        sourceData?.importantForAccessibility ?: DefaultBadgeAccessibility.importantForAccessibility

    fun build(): ImportantForAccessibility = FlameBadgeAccessibility(
        importantForAccessibility = this.importantForAccessibility,
    )
}

private data class FlameBadgeAccessibility(
    override val importantForAccessibility: Boolean,
) : ImportantForAccessibility
