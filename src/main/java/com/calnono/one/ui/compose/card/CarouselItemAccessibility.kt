/*
 * Holds accessibility options for a carousel item: figure semantics, title description, whether
 * semantics are kept, and font scaling.
 */
package com.calnono.one.ui.compose.card

import figures.FiguresAccessibility
import figures.FiguresAccessibilityBuilder

data class CarouselItemAccessibility(
    val figuresAccessibility: FiguresAccessibility = FiguresAccessibilityBuilder().build(),
    val titleContentDescription: String? = null,
    val importantForAccessibility: Boolean = true,
    val fontScaling: Boolean = true
)
