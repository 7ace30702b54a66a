/*
 * Immutable ProductCardDecoration produced by ProductCardDecorationBuilder.build(), with
 * hand-written equals, hashCode and toString over its seven values.
 */
package com.calnono.flame.components.view.v2.product

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import java.util.Objects

internal class ProductCardDecorationImpl(
    override val currencyStyle: CurrencyStyle?,
    override val isDefaultOpen: Boolean,
    override val digitSeparators: DigitSeparators?,
    override val isDiscreteMode: Boolean,
    override val isEnableActionButtons: Boolean,
    override val imageSize: ProductCardDecoration.ImageSize?,
    override val loadingState: ProductCardDecoration.LoadingState?
) : ProductCardDecoration {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Class comparison means a decoration from another implementation, such as
        // DefaultProductCardDecoration, never equals one of these even when it has the same
        // values.
        if (javaClass != other?.javaClass) return false
        other as ProductCardDecorationImpl
        // currencyStyle and digitSeparators must be the very same instance, or both null, to
        // match. The other five fields compare with ==, so imageSize and loadingState use their
        // data-object or data-class equality.
        if (currencyStyle !== other.currencyStyle) return false
        if (isDefaultOpen != other.isDefaultOpen) return false
        if (digitSeparators !== other.digitSeparators) return false
        if (isDiscreteMode != other.isDiscreteMode) return false
        if (isEnableActionButtons != other.isEnableActionButtons) return false
        if (imageSize != other.imageSize) return false
        if (loadingState != other.loadingState) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields that equals checks, in constructor order.
        return Objects.hash(
            currencyStyle,
            isDefaultOpen,
            digitSeparators,
            isDiscreteMode,
            isEnableActionButtons,
            imageSize,
            loadingState
        )
    }

    override fun toString(): String {
        // Names are printed without the is prefix, for example defaultOpen=true for isDefaultOpen.
        return "ProductCardDecoration(" +
            "currencyStyle=$currencyStyle, " +
            "defaultOpen=$isDefaultOpen, " +
            "digitSeparators=$digitSeparators, " +
            "discreteMode=$isDiscreteMode, " +
            "enableActionButtons=$isEnableActionButtons, " +
            "imageSize=$imageSize, " +
            "loadingState=$loadingState" +
            ")"
    }
}
