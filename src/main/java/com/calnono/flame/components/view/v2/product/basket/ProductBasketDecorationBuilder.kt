/*
 * Collects decoration settings, seeding each one from an optional source decoration or else from
 * DefaultProductBasketDecoration. Callers can override discrete mode and the chevron before build
 * turns the current settings into an immutable ProductBasketDecorationValue. Later setter calls
 * leave decorations that were already built unchanged.
 */
package com.calnono.flame.components.view.v2.product.basket

public class ProductBasketDecorationBuilder(
    source: ProductBasketDecoration? = null
) {

    /**
     * The elvis fallbacks only apply when source is null, because every property read from it is
     * non-null.
     */
    private var animationDuration = source?.animationDuration
        ?: DefaultProductBasketDecoration.animationDuration

    /**
     * Whether discrete mode is used. Defaults to false.
     */
    private var discreteMode = source?.isDiscreteMode
        ?: DefaultProductBasketDecoration.isDiscreteMode

    /**
     * Number of images.
     */
    private var imagesNumber = source?.imagesNumber
        ?: DefaultProductBasketDecoration.imagesNumber

    /**
     * Shows chevron icon.
     */
    private var showChevron = source?.showChevron
        ?: DefaultProductBasketDecoration.showChevron

    public fun build(): ProductBasketDecoration {
        return ProductBasketDecorationValue(
            animationDuration,
            discreteMode,
            imagesNumber,
            showChevron
        )
    }

    public fun setDiscreteMode(isDiscreteModeEnabled: Boolean) {
        this.discreteMode = isDiscreteModeEnabled
    }

    public fun setShowChevron(isShowChevronEnabled: Boolean) {
        this.showChevron = isShowChevronEnabled
    }
}
