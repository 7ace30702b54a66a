/*
 * Fallback figures: a zero amount, no currency, and the decimal part is not rounded.
 */
package figures

import app.currency3.CurrencyData
import java.math.BigDecimal

object DefaultFiguresData : FiguresData {
    override val amount: BigDecimal? = BigDecimal.ZERO

    override val currencyData: CurrencyData? = null

    override val isRoundDecimalPart: Boolean = false
}
