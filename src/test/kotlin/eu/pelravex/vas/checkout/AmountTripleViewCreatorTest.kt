package eu.pelravex.vas.checkout

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.ui.text.LabeledTripleText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class AmountTripleViewCreatorTest {

    private class Total(val amount: BigDecimal, val discounted: BigDecimal?)

    @Test
    fun `the created total shows the amount bold, or crossed out beside the discounted one`() {
        val currency = Currency.getInstance("PLN")
        val format = MoneyFormats.amountFormatter(currency)
        val creator = AmountTripleViewCreator<Total>(currency, { it.amount }, { it.discounted })
        val view = creator.createView(ApplicationProvider.getApplicationContext()) as LabeledTripleText

        creator.execute(Total(BigDecimal("99.99"), null))

        assertEquals(format.convert(BigDecimal("99.99")), view.rightLabelView.text.toString())
        assertEquals(Typeface.BOLD, view.rightLabelView.typeface.style)
        assertEquals("", view.rightTextView.text.toString())

        creator.execute(Total(BigDecimal("99.99"), BigDecimal("79.99")))

        val crossed = view.rightLabelView.text as Spanned
        assertTrue(crossed.getSpans(0, crossed.length, StrikethroughSpan::class.java).isNotEmpty())
        assertEquals(format.convert(BigDecimal("79.99")), view.rightTextView.text.toString())
        assertEquals(Typeface.BOLD, view.rightTextView.typeface.style)
    }
}
