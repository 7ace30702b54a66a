package eu.pelravex.android.finance.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Currency

/** The form's amount field: the currency labels the field and formats the amount; an emptied field has no amount. */
@RunWith(RobolectricTestRunner::class)
class AmountViewTest {

    @Test
    fun theCurrencyLabelsTheAmountAndAnEmptyFieldHasNone() {
        val field = AmountView(ApplicationProvider.getApplicationContext())
        field.setCurrency(Currency.getInstance("EUR"))
        field.setAmount(12.5)
        assertEquals(listOf("12.50", "EUR"), listOf(field.amountEditText.text.toString(), field.currencyTextView.text.toString()))

        field.amountEditText.setText("")
        assertNull(field.amount)
    }
}
