/*
 * Calls the transaction formatter's date and amount methods. The dates use a fake string source
 * and a TimeManagerImpl with an English locale, and the expected texts show which label resource
 * each date uses.
 */
package app.accounts.decorator

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The texts of a transaction detail's share sheet: labelled dates, the amount, and no amount for zero. */
@RunWith(RobolectricTestRunner::class)
class TransactionFormatterImplTest {

    private val formatter = TransactionFormatter.TransactionFormatterImpl()
    /**
     * Every getString returns "L" followed by its first argument, the resource id, and any other
     * call throws. So the output shows which label was used.
     */
    private val strings = fake<LocalizedStrings> { n, a ->
        if (n == "getString") "L${a[0]}" else error(n)
    }
    private val time = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    @Test
    fun datesCarryTheirOwnLabel() {
        // Month index 4 is May; the expected text puts the day first, as 07/05/2024.
        val date = GregorianCalendar(2024, 4, 7).time
        assertEquals("L${ResourceIds2.operationDateLabel} 07/05/2024", formatter.formatOperationDate(strings, date, time))
        assertEquals("L${ResourceIds2.valueDateLabel} 07/05/2024", formatter.formatValueDate(strings, date, time))
    }

    @Test
    fun zeroAmountInAnyScaleIsLeftOut() {
        assertNull(formatter.formatAmount(null))
        // A zero with two decimal places still gives null.
        assertNull(formatter.formatAmount(AmountModel(BigDecimal("0.00"))))
        // The smallest non-zero amount with two decimals already gives text.
        assertNotNull(formatter.formatAmount(AmountModel(BigDecimal("0.01"))))
    }
}
