package eu.pelravex.vas.money

import app.collect.Converter
import com.google.gson.Gson
import eu.pelravex.vas.amount2.Labeled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/** Prices in the item's own currency: a whole amount prints without a fraction part, any other with the currency's digits. */
@RunWith(RobolectricTestRunner::class)
class MoneyFormatsTest {
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun aWholeAmountDropsTheFractionPart() {
        Locale.setDefault(Locale.US)
        val format = MoneyFormats.amountFormatterOf(Converter<MoneyRange, BigDecimal> { it.minimum })
        val price = { min: String -> Gson().fromJson("{\"min\":$min,\"currency\":\"EUR\"}", MoneyRange::class.java) }
        assertEquals("€5", format.convert(price("5.00")))
        assertEquals("€5.50", format.convert(price("5.5")))
    }

    /** The taxi map's per-unit price label: the currency symbol, then "/" and the unit when the unit has one. */
    @Test
    fun theSymbolGetsTheUnitAfterASlashAndStandsAloneWithoutOne() {
        val eur = Currency.getInstance("EUR")
        val format = MoneyFormats.currencySymbolFormatter<Labeled>(eur)

        assertEquals(eur.symbol + "/km", format.convert(Labeled { "km" }).toString())
        assertEquals(eur.symbol, format.convert(Labeled { null }).toString())
    }
}
