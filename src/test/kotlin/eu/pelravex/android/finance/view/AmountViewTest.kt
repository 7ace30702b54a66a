package eu.pelravex.android.finance.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency

/** The form's amount field: a currency change relabels the field and re-formats the amount to that currency; an emptied field has no amount. */
@RunWith(RobolectricTestRunner::class)
class AmountViewTest {

    @Test
    fun aCurrencyChangeReformatsTheAmountAndAnEmptyFieldHasNone() {
        val field = AmountView(ApplicationProvider.getApplicationContext())
        field.setCurrency(Currency.getInstance("EUR"))
        field.setAmount(12.5)
        assertEquals(listOf("12.50", "EUR"), listOf(field.amountEditText.text.toString(), field.currencyTextView.text.toString()))

        field.setCurrency(Currency.getInstance("JPY"))
        assertEquals(listOf("13", "JPY"), listOf(field.amountEditText.text.toString(), field.currencyTextView.text.toString()))
        assertEquals(BigDecimal("13"), field.amount)

        field.amountEditText.setText("")
        assertNull(field.amount)
    }
}
