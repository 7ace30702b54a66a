/*
 * The contract for the Product Basket's total amount: a required title, figures content, and
 * optional currency, character-size and digit-separator styles.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import figures.FiguresContent
import figures.FiguresDataBuilder

/**
 * Total amount data of the Product Basket.
 */
interface ProductBasketFiguresSource {

    val title: AnnotatedString

    /**
     * Implementations that don't override this property get the result of calling
     * FiguresDataBuilder().build() on each read.
     */
    val figuresData: FiguresContent
        get() = FiguresDataBuilder().build()

    val currencyStyle: CurrencyStyle?

    val charactersSizeStyle: CharactersSizeStyle?

    val digitSeparators: DigitSeparators?
}
