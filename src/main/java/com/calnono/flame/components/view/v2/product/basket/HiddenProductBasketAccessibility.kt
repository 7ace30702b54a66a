/*
 * Supplies the null defaults that ProductBasketAccessibilityBuilder falls back on for each
 * nullable field. fontScaling is not overridden, so it keeps the interface default of true.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.focus.FocusRequester

internal object HiddenProductBasketAccessibility : ProductBasketAccessibilitySource {
    override val contentDescription: String? = null
    override val chevronFoldedContentDescription: String? = null
    override val chevronUnfoldedContentDescription: String? = null
    override val discreteModeContentDescription: String? = null
    override val imagesContentDescription: String? = null
    override val unfoldedFocusRequester: FocusRequester? = null
}
