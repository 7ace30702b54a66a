/*
 * Mutable amount builder: it copies an optional source, setters change any of the four fields, and
 * build turns them into a new immutable value on each call.
 */
package app.transactionlist

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import figures.FiguresData

class TransactionListItemAmountBuilder(
    source: TransactionListItemAmount? = null
) {
    private var amountData: FiguresData?
    private var currencyStyle: FiguresDecoration.CurrencyStyle?
    private var digitSeparators: FiguresDecoration.DigitSeparators?
    private var highLighted: Boolean?

    init {
        amountData = source?.amountData ?: EmptyTransactionListItemAmount.amountData
        currencyStyle = source?.currencyStyle
            ?: EmptyTransactionListItemAmount.currencyStyle
        // The empty object inherits the interface default, so a null source or a source returning
        // null separators both give NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS; only
        // setDigitSeparators(null) can make it null.
        digitSeparators = source?.digitSeparators
            ?: EmptyTransactionListItemAmount.digitSeparators
        // Highlight stays null when the source gives none, since the fallback is null as well.
        highLighted = source?.isHighLighted ?: EmptyTransactionListItemAmount.isHighLighted
    }

    fun build(): TransactionListItemAmount =
        TransactionListItemAmountImpl(
            amountData,
            currencyStyle,
            digitSeparators,
            highLighted
        )

    fun setAmountData(amountData: FiguresData?) {
        this.amountData = amountData
    }

    fun setCurrencyStyle(currencyStyle: FiguresDecoration.CurrencyStyle?) {
        this.currencyStyle = currencyStyle
    }

    fun setDigitSeparators(digitSeparators: FiguresDecoration.DigitSeparators?) {
        this.digitSeparators = digitSeparators
    }

    fun setHighLighted(highLighted: Boolean?) {
        this.highLighted = highLighted
    }
}
