/*
 * An immutable ProductBasketFiguresSource built by ProductBasketTotalAmountBuilder. It carries a
 * title, figures content and three optional styles, with value equality across all five fields.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import figures.FiguresContent
import java.util.Objects

/**
 * The parameters are listed alphabetically; the builder names each argument, so it does not depend
 * on this order.
 */
internal class TotalAmount(
    override val charactersSizeStyle: CharactersSizeStyle?,
    override val currencyStyle: CurrencyStyle?,
    override val digitSeparators: DigitSeparators?,
    override val figuresData: FiguresContent,
    override val title: AnnotatedString
) : ProductBasketFiguresSource {

    /**
     * Returns false for null and for other runtime classes before the cast, then compares every
     * field with ==. As a result, figuresData and the styles rely on their own equals methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TotalAmount
        return charactersSizeStyle == other.charactersSizeStyle &&
            currencyStyle == other.currencyStyle &&
            digitSeparators == other.digitSeparators &&
            figuresData == other.figuresData &&
            title == other.title
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the equals and hashCode
     * contract.
     */
    override fun hashCode(): Int =
        Objects.hash(charactersSizeStyle, currencyStyle, digitSeparators, figuresData, title)

    override fun toString(): String =
        "TotalAmount(charactersSizeStyle=$charactersSizeStyle, currencyStyle=$currencyStyle, " +
            "digitSeparators=$digitSeparators, figuresData=$figuresData, title=$title)"
}
