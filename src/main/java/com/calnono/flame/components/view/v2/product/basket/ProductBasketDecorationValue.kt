/*
 * Holds one fixed set of decoration settings, as produced by ProductBasketDecorationBuilder.build,
 * and derives equality, hashing and text from its four interface values.
 */
package com.calnono.flame.components.view.v2.product.basket

import java.util.Objects

internal class ProductBasketDecorationValue(
    override val animationDuration: Int,
    private val discreteMode: Boolean,
    override val imagesNumber: Int,
    override val showChevron: Boolean,
) : ProductBasketDecoration {

    override val isDiscreteMode: Boolean
        get() = discreteMode

    /**
     * Two decorations are equal only when both are ProductBasketDecorationValue instances with all
     * four values matching. DefaultProductBasketDecoration never equals one, even when its values
     * are identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ProductBasketDecorationValue::class.java != other?.javaClass) return false
        other as ProductBasketDecorationValue
        return animationDuration == other.animationDuration &&
            isDiscreteMode == other.isDiscreteMode &&
            imagesNumber == other.imagesNumber &&
            showChevron == other.showChevron
    }

    override fun hashCode(): Int {
        return Objects.hash(animationDuration, isDiscreteMode, imagesNumber, showChevron)
    }

    /**
     * Prints under the interface name ProductBasketDecoration and labels isDiscreteMode as
     * discreteMode.
     */
    override fun toString(): String {
        return "ProductBasketDecoration(" +
            "animationDuration=$animationDuration, " +
            "discreteMode=$isDiscreteMode, " +
            "imagesNumber=$imagesNumber, " +
            "showChevron=$showChevron" +
            ")"
    }
}
