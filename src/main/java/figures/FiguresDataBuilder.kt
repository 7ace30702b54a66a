/*
 * Mutable builder for FiguresData that produces an immutable FiguresDataValue. It is seeded from a
 * source or from DefaultFiguresData.
 */
package figures

import app.currency3.CurrencyData
import java.math.BigDecimal

class FiguresDataBuilder internal constructor(source: FiguresData? = null) {
    /**
     * A null amount in the source falls back to zero. setAmount(null) can still clear the amount
     * later.
     */
    private var amount = source?.amount ?: DefaultFiguresData.amount
    private var currency = source?.currencyData ?: DefaultFiguresData.currencyData
    private var roundDecimalPart = source?.isRoundDecimalPart ?: DefaultFiguresData.isRoundDecimalPart

    fun build(): FiguresData = FiguresDataValue(
        amount,
        currency,
        roundDecimalPart
    )

    fun setAmount(amount: BigDecimal?) {
        this.amount = amount
    }

    fun setCurrency(currency: CurrencyData?) {
        this.currency = currency
    }

    fun setRoundDecimalPart(roundDecimalPart: Boolean) {
        this.roundDecimalPart = roundDecimalPart
    }
}
