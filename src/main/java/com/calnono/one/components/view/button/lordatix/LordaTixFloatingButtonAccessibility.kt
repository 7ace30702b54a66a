/*
 * Accessibility options for the floating button: the more label's content description and a font
 * scaling flag.
 */
package com.calnono.one.components.view.button.lordatix

data class LordaTixFloatingButtonAccessibility(
    val moreLabelContentDescription: String? = null,
    val fontScaling: Boolean = false
    )
