/*
 * Fallback accessibility for badges when no source is given: badges are not marked important for
 * accessibility.
 */
package com.calnono.flame.components.view.v2.shortcut

internal object DefaultBadgeAccessibility : ImportantForAccessibility {
    private const val IMPORTANT_FOR_ACCESSIBILITY = false

    override val importantForAccessibility: Boolean
        get() = IMPORTANT_FOR_ACCESSIBILITY
}
