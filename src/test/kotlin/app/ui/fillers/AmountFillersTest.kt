package app.ui.fillers

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.ui.text.LabeledDoubleText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SummaryVisibility
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class AmountFillersTest {

    private class Row(val label: String, val amount: BigDecimal, val discounted: BigDecimal?, val shown: Boolean)

    private val currency = Currency.getInstance("PLN")
    private val format = MoneyFormats.amountFormatter(currency)

    @Test
    fun `a summary row shows its amount crossed out beside the second one, right texts by the predicate`() {
        val view = LabeledDoubleText(ApplicationProvider.getApplicationContext())
        val filler = ConditionalAmountFiller<Row>(view, currency, { SummaryVisibility { it.shown } }, { it.discounted != null },
            { it.label }, { it.amount }, { it.discounted })

        filler.execute(Row("Delivery", BigDecimal("20.00"), BigDecimal("15.00"), true))

        assertEquals("Delivery", view.leftTextView.text.toString())
        val crossed = view.rightLabelView.text as Spanned
        assertEquals(format.convert(BigDecimal("20.00")), crossed.toString())
        assertTrue(crossed.getSpans(0, crossed.length, StrikethroughSpan::class.java).isNotEmpty())
        assertEquals(format.convert(BigDecimal("15.00")), view.rightTextView.text.toString())
        assertEquals(View.VISIBLE, view.rightTextView.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        filler.execute(Row("Fee", BigDecimal("3.50"), null, false))

        assertEquals("", view.rightLabelView.text.toString())
        assertEquals(format.convert(BigDecimal("3.50")), view.rightTextView.text.toString())
        assertEquals(View.GONE, view.rightTextView.visibility)
        assertEquals(View.GONE, view.visibility)
    }
}
