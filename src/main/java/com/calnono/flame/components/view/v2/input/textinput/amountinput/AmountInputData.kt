/*
 * Holds the label, helper, error, currency and current amount of an amount input, with limits of
 * 12 integer and 2 decimal digits by default; both separators have no default and must be
 * supplied.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import app.currency3.CurrencyData
import java.math.BigDecimal

data class AmountInputData(
    override val labelText: String = "",
    override val helperText: String = "",
    override val placeholderText: String = "",
    val errorText: String? = null,
    val currencyData: CurrencyData? = null,
    var amountValue: BigDecimal? = null,
    val maxIntegerLength: Int = 12,
    val maxDecimalLength: Int = 2,
    val decimalSeparator: Char,
    val groupingSeparator: Char
) : TextFieldState() {
    companion object
}
