/*
 * Builds an immutable ProductCardDecoration, optionally seeded from an existing one. The
 * constructor copies all seven values from the source, or from DefaultProductCardDecoration when
 * there is none. The setters overwrite four of them, and build() packs the current values into a
 * new ProductCardDecorationImpl.
 */
package com.calnono.flame.components.view.v2.product

import com.calnono.flame.components.view.v2.product.ProductCardDecoration.ImageSize
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators

class ProductCardDecorationBuilder
constructor(source: ProductCardDecoration? = null) {
    private var isDiscreteMode: Boolean = source?.isDiscreteMode
        ?: DefaultProductCardDecoration.isDiscreteMode

    private var loadingState: ProductCardDecoration.LoadingState? = source?.loadingState
        ?: DefaultProductCardDecoration.loadingState

    private var currencyStyle: CurrencyStyle? = source?.currencyStyle
        ?: DefaultProductCardDecoration.currencyStyle

    private var digitSeparators: DigitSeparators? = source?.digitSeparators
        ?: DefaultProductCardDecoration.digitSeparators

    // A source that reports a null imageSize does not stay null here: the elvis falls back to the
    // inherited default Small, and a null loadingState likewise becomes Disable. Only
    // setImageSize(null) gives build() a null size.
    private var imageSize: ImageSize? = source?.imageSize ?: DefaultProductCardDecoration.imageSize

    private var isEnableActionButtons: Boolean = source?.isEnableActionButtons
        ?: DefaultProductCardDecoration.isEnableActionButtons

    private var isDefaultOpen: Boolean = source?.isDefaultOpen
        ?: DefaultProductCardDecoration.isDefaultOpen

    fun setDiscreteMode(discreteMode: Boolean) {
        this.isDiscreteMode = discreteMode
    }

    fun setCurrencyStyle(currencyStyle: CurrencyStyle?) {
        this.currencyStyle = currencyStyle
    }

    fun setDigitSeparators(digitSeparators: DigitSeparators?) {
        this.digitSeparators = digitSeparators
    }

    fun setImageSize(imageSize: ImageSize?) {
        this.imageSize = imageSize
    }

    // Each call returns a new object reflecting the setters called so far, so build() can be
    // called repeatedly.
    fun build(): ProductCardDecoration {
        return ProductCardDecorationImpl(
            currencyStyle,
            isDefaultOpen,
            digitSeparators,
            isDiscreteMode,
            isEnableActionButtons,
            imageSize,
            loadingState
        )
    }
}
