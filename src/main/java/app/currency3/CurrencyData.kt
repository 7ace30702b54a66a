/*
 * Holds a fixed table of known currencies and resolves codes against it, creating an unlisted
 * currency only when no table entry has the code. The constructor is private, so getOrCreate and
 * the public entries are the only sources of instances. Equality compares code, symbol and icon
 * together.
 */
package app.currency3

import app.ids3.IconKeys as FlameIcons
import app.ui.wrapper.FlameImage
import java.util.Objects

class CurrencyData private constructor(
    val code: String,
    val symbol: String,
    val symbolIcon: FlameImage?,
) {

    /**
     * The icon is left out, so two values can print alike yet differ under equals.
     */
    override fun toString(): String = "CurrencyData(code='$code', symbol='$symbol')"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CurrencyData
        if (code != other.code) return false
        if (symbol != other.symbol) return false
        if (symbolIcon != other.symbolIcon) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(code, symbol, symbolIcon)

    companion object CurrencyLookup {
        private val chf = CurrencyData("CHF", "CHF", null)

        // Several entries share the symbol kr, and two share ¥, so only the code tells them apart.
        private val dkk = CurrencyData("DKK", "kr", null)

        val eur = CurrencyData("EUR", "€", FlameImage.Resource(FlameIcons.euro))

        private val isk = CurrencyData("ISK", "kr", null)

        private val nok = CurrencyData("NOK", "kr", null)

        val gbp = CurrencyData("GBP", "£", FlameImage.Resource(FlameIcons.pound))

        private val sek = CurrencyData("SEK", "kr", null)

        private val usd = CurrencyData("USD", "$", FlameImage.Resource(FlameIcons.dollar))

        private val jpy = CurrencyData("JPY", "¥", null)

        private val cny = CurrencyData("CNY", "¥", null)

        val pln = CurrencyData("PLN", "zł", null)

        // getOrCreate searches this list by code, and each code appears once, so any match is
        // unambiguous. For example, getOrCreate("PLN", "x") returns pln with symbol zł, while
        // getOrCreate(null, null) returns a new value with an empty code and symbol.
        val currencies = listOf(chf, dkk, eur, isk, nok, gbp, sek, usd, jpy, cny, pln)

        /**
         * Returns the known currency with the given [code], or a new one built from the given values.
         */
        fun getOrCreate(code: String?, symbol: String?, icon: FlameImage? = null): CurrencyData =
            currencies.find { it.code == code } ?: CurrencyData(
                code.orEmpty(),
                symbol.orEmpty(),
                icon,
            )
    }
}
