package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.focus.FocusRequester

/**
 * Provides API to build [ProductBasketAccessibilitySource].
 */
class ProductBasketAccessibilityBuilder internal constructor(source: ProductBasketAccessibilitySource? = null) {

    /**
     * Each field starts from the source's value; a null or absent value falls back to
     * HiddenProductBasketAccessibility, whose descriptions and focus requester are all null.
     */
    private var contentDescription: String? = source?.contentDescription
        ?: HiddenProductBasketAccessibility.contentDescription

    /**
     * Folded and unfolded chevron descriptions are separate; setting one leaves the other
     * unchanged.
     */
    private var chevronFoldedContentDescription: String? = source?.chevronFoldedContentDescription
        ?: HiddenProductBasketAccessibility.chevronFoldedContentDescription

    private var chevronUnfoldedContentDescription: String? = source?.chevronUnfoldedContentDescription
        ?: HiddenProductBasketAccessibility.chevronUnfoldedContentDescription

    private var discreteModeContentDescription: String? = source?.discreteModeContentDescription
        ?: HiddenProductBasketAccessibility.discreteModeContentDescription

    private var imagesContentDescription: String? = source?.imagesContentDescription
        ?: HiddenProductBasketAccessibility.imagesContentDescription

    /**
     * fontScaling is non-null, so the fallback applies only without a source;
     * HiddenProductBasketAccessibility inherits the default true.
     */
    private var fontScaling: Boolean = source?.fontScaling
        ?: HiddenProductBasketAccessibility.fontScaling

    /**
     * Only the reference is stored, so the built object shares this FocusRequester instance with
     * the source.
     */
    private var unfoldedFocusRequester: FocusRequester? = source?.unfoldedFocusRequester
        ?: HiddenProductBasketAccessibility.unfoldedFocusRequester

    /**
     * Provides API to set merged content description (a tag which should cover the element as a whole).
     *
     * @param contentDescription A tag describing the Product Basket.
     */
    fun setContentDescription(contentDescription: String?) {
        // Passing null clears a description set earlier or taken from the source.
        this.contentDescription = contentDescription
    }

    /**
     * Provides API to set chevron's closed content description.
     *
     * @param chevronFoldedContentDescription A tag describing the Product Basket's folded Chevron Header.
     */
    fun setChevronFoldedContentDescription(chevronFoldedContentDescription: String?) {
        this.chevronFoldedContentDescription = chevronFoldedContentDescription
    }

    /**
     * Provides API to set chevron's opened content description.
     *
     * @param chevronUnfoldedContentDescription A tag describing the Product Basket's unfolded Chevron Header.
     */
    fun setChevronUnfoldedContentDescription(chevronUnfoldedContentDescription: String?) {
        this.chevronUnfoldedContentDescription = chevronUnfoldedContentDescription
    }

    /**
     * Provides API to set discreet mode content description.
     *
     * @param discreteModeContentDescription A tag describing the Discreet mode Icon in Product Basket's Header.
     */
    fun setDiscreteModeContentDescription(discreteModeContentDescription: String?) {
        this.discreteModeContentDescription = discreteModeContentDescription
    }

    /**
     * Provides API to set [imagesContentDescription] for Basket's logos.
     *
     * @param imagesContentDescription A tag describing the logo in Product Basket's Header.
     */
    fun setImagesContentDescription(imagesContentDescription: String?) {
        this.imagesContentDescription = imagesContentDescription
    }

    /**
     * Provides API to set [unfoldedFocusRequester], which is used when the Basket is Unfolded.
     */
    fun setUnfoldedFocusRequester(unfoldedFocusRequester: FocusRequester?) {
        // Passing null removes the focus requester; the built object then holds none.
        this.unfoldedFocusRequester = unfoldedFocusRequester
    }

    /**
     * Named arguments, so the order here need not match the constructor's parameters.
     */
    fun build(): ProductBasketAccessibilitySource {
        return ProductBasketAccessibility(
            contentDescription = contentDescription,
            chevronFoldedContentDescription = chevronFoldedContentDescription,
            chevronUnfoldedContentDescription = chevronUnfoldedContentDescription,
            discreteModeContentDescription = discreteModeContentDescription,
            imagesContentDescription = imagesContentDescription,
            fontScaling = fontScaling,
            unfoldedFocusRequester = unfoldedFocusRequester
        )
    }

}
