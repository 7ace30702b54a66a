package eu.pelravex.vas.money

import eu.pelravex.vas.amount2.Labeled
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Currency

/** The taxi map's per-unit price label: the currency symbol, then "/" and the unit when the unit has one. */
@RunWith(RobolectricTestRunner::class)
class CurrencySymbolFormatterTest {

    @Test
    fun theSymbolGetsTheUnitAfterASlashAndStandsAloneWithoutOne() {
        val eur = Currency.getInstance("EUR")
        val format = MoneyFormats.currencySymbolFormatter<Labeled>(eur)

        assertEquals(eur.symbol + "/km", format.convert(Labeled { "km" }).toString())
        assertEquals(eur.symbol, format.convert(Labeled { null }).toString())
    }
}
