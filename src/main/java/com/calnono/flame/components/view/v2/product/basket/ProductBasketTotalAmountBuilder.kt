package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import figures.FiguresContent

/**
 * Provides API to build [ProductBasketFiguresSource].
 */
class ProductBasketTotalAmountBuilder internal constructor(source: ProductBasketFiguresSource? = null) {

    /**
     * Each field takes the source's value, or HiddenProductBasketTotalAmount's when there is no
     * source.
     */
    private var title: AnnotatedString = source?.title ?: HiddenProductBasketTotalAmount.title

    /**
     * Without an override, this reads the interface getter, so a new FiguresDataBuilder().build()
     * result is taken at construction.
     */
    private var figuresData: FiguresContent = source?.figuresData ?: HiddenProductBasketTotalAmount.figuresData

    /**
     * A null currencyStyle in the source falls back to the hidden object's, which is also null.
     */
    private var currencyStyle: CurrencyStyle? = source?.currencyStyle ?: HiddenProductBasketTotalAmount.currencyStyle

    private var charactersSizeStyle: CharactersSizeStyle? = source?.charactersSizeStyle
        ?: HiddenProductBasketTotalAmount.charactersSizeStyle

    private var digitSeparators: DigitSeparators? = source?.digitSeparators ?: HiddenProductBasketTotalAmount.digitSeparators

    /**
     * Provides API to set title.
     *
     * @param title The total amount text to display.
     */
    fun setTitle(title: AnnotatedString) {
        this.title = title
    }

    /**
     * Provides API to set figuresData.
     *
     * @param figuresData The amount data to display.
     */
    fun setFiguresData(figuresData: FiguresContent) {
        this.figuresData = figuresData
    }

    /**
     * Provides API to set [CurrencyStyle]. Can be null.
     */
    fun setCurrencyStyle(currencyStyle: CurrencyStyle?) {
        this.currencyStyle = currencyStyle
    }

    /**
     * Provides API to set [DigitSeparators]. Can be null.
     */
    fun setDigitSeparators(digitSeparators: DigitSeparators?) {
        this.digitSeparators = digitSeparators
    }

    /**
     * Builds a new TotalAmount from the current fields; later setter calls don't change results
     * already built.
     */
    fun build(): ProductBasketFiguresSource {
        return TotalAmount(
            title = title,
            figuresData = figuresData,
            currencyStyle = currencyStyle,
            charactersSizeStyle = charactersSizeStyle,
            digitSeparators = digitSeparators
        )
    }
}
