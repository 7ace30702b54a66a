/*
 * Formats a BigDecimal as a PLN amount by wrapping it in an AmountModel for the shared Compose
 * amount formatter.
 */
package app.format2

import app.common.view.toComposeAmountText
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

fun BigDecimal.formatPln(): String =
    AmountModel(this, CurrencyModel.of("PLN", "")).toComposeAmountText().toString()
