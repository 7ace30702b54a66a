/*
 * Writes the formatting choices into the shared CurrencyFormatConfig object, so later formatting
 * reads them.
 */
package app.currency

import com.calnono.one.domain.common.manager.currency.SymbolPositionManager
import com.calnono.one.domain.config.CurrencyFormat
import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import currency.format.NumberSeparator

object CurrencyConfigurator {
    fun configure() {
        CurrencyFormatConfig.apply {
            numberSeparator = NumberSeparator.SpaceSeparator
            decimalSeparator = CurrencySeparator.CommaSeparator
            // This compiles only because SymbolPositionManager has no abstract members, so the
            // object uses only the default behavior.
            symbolPositionManager = object : SymbolPositionManager {}
            emptySymbol = " "
            currencyFormat = CurrencyFormat.TEXT
        }
    }
}
