/*
 * Holds accessibility options for RelatedTransactionItem: figure semantics, title description,
 * whether semantics are kept, and whether font scaling may apply.
 */
package com.calnono.one.ui.compose.card

import figures.FiguresAccessibility
import figures.FiguresAccessibilityBuilder

data class RelatedTransactionAccessibility(
    val figuresAccessibility: FiguresAccessibility = FiguresAccessibilityBuilder().build(),
    val titleContentDescription: String? = null,
    val importantForAccessibility: Boolean = true,
    val fontScaling: Boolean = true
)
