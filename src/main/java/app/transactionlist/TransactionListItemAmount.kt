/*
 * Amount display settings for one list item, all nullable; only digitSeparators has a default,
 * NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS, which implementations may override.
 */
package app.transactionlist

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import figures.FiguresData

interface TransactionListItemAmount {
    val amountData: FiguresData?
    val currencyStyle: FiguresDecoration.CurrencyStyle?
    val digitSeparators: FiguresDecoration.DigitSeparators?
        get() = FiguresDecoration.DigitSeparators
            .NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS
    val isHighLighted: Boolean?
}
