/*
 * Builds a real TotalPriceView, runs TotalPriceFiller over it with two converters and reads back
 * its three text views. One converter gives an optional PriceDescriptor and the other gives a
 * fixed gross price of 100. Expected amounts come from the same MoneyFormats formatter for PLN, so
 * expectations follow that formatter's output rather than a hard-coded string.
 */
package app.ui.filler

import android.text.style.StrikethroughSpan
import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import app.collect.Converter
import app.pricing.PriceDescriptor
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.order.TotalPriceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency

/** The order total: with a discount the gross price is struck through beside the discounted price and the discount is named; without one only the gross price shows. */
@RunWith(RobolectricTestRunner::class)
class TotalPriceFillerTest {

    private val pln = Currency.getInstance("PLN")
    /**
     * Formats a decimal string as the filler's label would show it, e.g. "80" becomes the PLN
     * amount text for 80.
     */
    private fun amount(value: String) = MoneyFormats.amountFormatter(pln).convert(BigDecimal(value))

    /**
     * null means no discount, so the discount converter returns null for any input; fill("80")
     * gives a descriptor named "Spring sale" with discounted price 80.
     */
    private fun fill(discounted: String?): TotalPriceView {
        val view = TotalPriceView(ApplicationProvider.getApplicationContext(), null)
        val discount = discounted?.let { object : PriceDescriptor {
            override fun getDescription() = "Spring sale"
            override fun getDiscountedPrice() = BigDecimal(it)
        } }
        // Both converters ignore the "cart" input, so the gross price is 100 in every call.
        TotalPriceFiller<String>(view, Converter { discount }, Converter { BigDecimal("100") }, pln).execute("cart")
        return view
    }

    @Test
    fun aDiscountStrikesTheGrossPrice() {
        val discounted = fill("80")
        // rightLabelView holds the gross price, and its text must be a Spanned for the
        // strikethrough check below.
        val gross = discounted.rightLabelView.text
        assertEquals(listOf(amount("100"), amount("80")), listOf(gross.toString(), discounted.rightTextView.text.toString()))
        assertTrue((gross as Spanned).getSpans(0, gross.length, StrikethroughSpan::class.java).isNotEmpty())
        assertEquals("Discount: Spring sale", discounted.leftTextView.text.toString())
        // Without a discount the label shows the gross 100 and the discounted text is empty.
        assertEquals(listOf(amount("100"), ""), fill(null).let { listOf(it.rightLabelView.text.toString(), it.rightTextView.text.toString()) })
    }
}
