/*
 * Declares the accessibility settings a product card reads: optional content descriptions for its
 * parts, an optional content focus requester, and three flags.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.focus.FocusRequester

/**
 * Implementers must supply every member except isFontScaling and isImportantForAccessibility,
 * whose default getters return true; ProductCardAccessibilityDefaults relies on those two
 * defaults.
 */
interface ProductCardAccessibility {
    val additionalInfoDiscreteModeContentDescription: String?
    val isAllowsParentFocusRequest: Boolean

    val contentDescription: String?
    val contentFocusRequester: FocusRequester?
    val creditAdditionalInfoDiscreteModeContentDescription: String?
    val discreteModeContentDescription: String?

    val errorBalanceContentDescription: String?
    val extraInfoDiscreteModeContentDescription: String?

    val foldedCardChevronContentDescription: String?

    val isFontScaling: Boolean
        get() = true

    val imageContentDescription: String?

    val isImportantForAccessibility: Boolean
        get() = true

    val infoValueDiscreteModeContentDescription: String?

    val progressBarContentDescription: String?

    val subtitleContentDescription: String?

    val unFoldedCardChevronContentDescription: String?
}
