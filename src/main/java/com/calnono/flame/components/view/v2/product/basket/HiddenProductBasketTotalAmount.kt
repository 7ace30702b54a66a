/*
 * Empty total-amount defaults for ProductBasketTotalAmountBuilder. The styles are null, and
 * figuresData keeps the interface getter, which calls FiguresDataBuilder().build() on every read.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators

object HiddenProductBasketTotalAmount : ProductBasketFiguresSource {

    /**
     * The title type is non-null, so an empty AnnotatedString serves as its blank value.
     */
    override val title: AnnotatedString = AnnotatedString("")

    override val currencyStyle: CurrencyStyle? = null

    override val charactersSizeStyle: CharactersSizeStyle? = null

    override val digitSeparators: DigitSeparators? = null

}
