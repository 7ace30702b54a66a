/*
 * Holds mutable formatting defaults in a single process-wide object, and @JvmStatic lets Java read
 * and assign them as static members. Any assignment is seen by every later reader; by default
 * grouping uses a dot and decimals a comma.
 */
package currency.format

import com.calnono.one.domain.common.manager.currency.SymbolPositionManager
import com.calnono.one.domain.config.CurrencyFormat

object CurrencyFormatConfig {

    @JvmStatic
    var space = " "
    @JvmStatic
    var emptySymbol = ""
    @JvmStatic
    var currencyFormat = CurrencyFormat.SYMBOL
    @JvmStatic
    var numberSeparator: NumberSeparator = NumberSeparator.NumberDotSeparator
    @JvmStatic
    var decimalSeparator: CurrencySeparator = CurrencySeparator.CommaSeparator

    @JvmStatic
    var symbolPositionManager: SymbolPositionManager = object : SymbolPositionManager { }
}
