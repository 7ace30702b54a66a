package com.calnono.flame.components.view.v2.product.basket

/**
 * Defaults are 333 for animationDuration, 4 images and a shown chevron. Only isDiscreteMode must
 * be supplied.
 */
public interface ProductBasketDecoration {
    /**
     * Set animation duration
     */
    public val animationDuration: Int
        get() = 333

    /**
     * Whether discrete mode is used.
     */
    public val isDiscreteMode: Boolean

    /**
     * Set number of images
     */
    public val imagesNumber: Int
        get() = 4

    /**
     * Show chevron icon
     */
    public val showChevron: Boolean
        get() = true
}
