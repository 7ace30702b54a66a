/*
 * Figures content given as an amount, an optional currency and a rounding flag.
 */
package figures

import app.currency3.CurrencyData
import java.math.BigDecimal

interface FiguresData : FiguresContent {
    val amount: BigDecimal?
    val currencyData: CurrencyData?
    val isRoundDecimalPart: Boolean

}
