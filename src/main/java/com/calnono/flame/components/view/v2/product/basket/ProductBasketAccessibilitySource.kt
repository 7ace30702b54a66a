package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.focus.FocusRequester

/**
 * Implementations supply all six nullable values; fontScaling alone has a default, true, used when
 * not overridden.
 */
interface ProductBasketAccessibilitySource {

    /**
     * A tag which should cover the element as a whole.
     */
    val contentDescription: String?

    /**
     * A tag, which is assigned to the header chevron when folded.
     */
    val chevronFoldedContentDescription: String?

    /**
     * A tag, which is assigned to the header chevron when unfolded.
     */
    val chevronUnfoldedContentDescription: String?

    /**
     * A tag, which is assigned to the discreet mode icon.
     */
    val discreteModeContentDescription: String?

    /**
     * A special tag assigned to Basket's icons.
     */
    val imagesContentDescription: String?

    /**
     * Whether font scaling is applied. Defaults to true.
     */
    val fontScaling: Boolean
        get() = true

    /**
     * A focus requester used when the Basket is unfolded.
     */
    val unfoldedFocusRequester: FocusRequester?
}
