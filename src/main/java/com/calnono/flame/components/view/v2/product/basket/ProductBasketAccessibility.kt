/*
 * Immutable accessibility settings for the Product Basket: content descriptions for the whole
 * basket, for the chevron in each fold state, for the discreet-mode icon and for the images. It
 * also carries the font-scaling flag and the focus requester used when the basket is unfolded.
 * ProductBasketAccessibilityBuilder passes named arguments, so the alphabetical order of the
 * constructor parameters does not have to match the order of the builder's fields.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

/**
 * fontScaling is the only non-null field; every other value may be null.
 */
internal class ProductBasketAccessibility(
    override val chevronFoldedContentDescription: String?,
    override val chevronUnfoldedContentDescription: String?,
    override val contentDescription: String?,
    override val discreteModeContentDescription: String?,
    override val fontScaling: Boolean,
    override val imagesContentDescription: String?,
    override val unfoldedFocusRequester: FocusRequester?
) : ProductBasketAccessibilitySource {

    /**
     * Returns false for null and for other runtime classes, then compares all seven fields with
     * ==. Two instances built from the same inputs are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductBasketAccessibility
        return chevronFoldedContentDescription == other.chevronFoldedContentDescription &&
            chevronUnfoldedContentDescription == other.chevronUnfoldedContentDescription &&
            contentDescription == other.contentDescription &&
            discreteModeContentDescription == other.discreteModeContentDescription &&
            fontScaling == other.fontScaling &&
            imagesContentDescription == other.imagesContentDescription &&
            unfoldedFocusRequester == other.unfoldedFocusRequester
    }

    /**
     * Hashes the same seven fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(
        chevronFoldedContentDescription,
        chevronUnfoldedContentDescription,
        contentDescription,
        discreteModeContentDescription,
        fontScaling,
        imagesContentDescription,
        unfoldedFocusRequester
    )

    override fun toString(): String =
        "ProductBasketAccessibility(chevronFoldedContentDescription=$chevronFoldedContentDescription, " +
            "chevronUnfoldedContentDescription=$chevronUnfoldedContentDescription, " +
            "contentDescription=$contentDescription, " +
            "discreteModeContentDescription=$discreteModeContentDescription, " +
            "fontScaling=$fontScaling, " +
            "imagesContentDescription=$imagesContentDescription, " +
            "unfoldedFocusRequester=$unfoldedFocusRequester)"
}
