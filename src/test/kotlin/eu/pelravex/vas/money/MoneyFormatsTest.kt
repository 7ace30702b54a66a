package eu.pelravex.vas.money

import app.collect.Converter
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

/** Prices in the item's own currency: a whole amount prints without a fraction part, any other with the currency's digits. */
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
}
