/*
 * Fallback tag accessibility that turns font scaling off. importantForAccessibility is inherited
 * from TagAccessibility, which returns true.
 */
package com.calnono.flame.components.view.v2.shortcut

internal object DefaultTagAccessibility : TagAccessibility {
    private const val IMPORTANT_FOR_ACCESSIBILITY = false

    override val fontScaling: Boolean
        get() = IMPORTANT_FOR_ACCESSIBILITY
}
