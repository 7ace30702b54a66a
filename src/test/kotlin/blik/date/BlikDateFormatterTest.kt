/*
 * Checks BlikDateFormatter's month label, date text and zero amount against a time manager fake
 * that echoes the method name and its second argument.
 */
package blik.date

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.ResourceIds

class BlikDateFormatterTest {

    private val formatter = BlikDateFormatter(
        fake<TimeManager> { name, args -> "$name ${args[1]}" },
        fake<CurrencyFormatOptions> { name, _ -> if (name == "getCurrencyModel") CurrencyModel.ZLOTY else null },
    )

    @Test
    fun monthLabelDateFormatAndZeroAmountInTheDefaultCurrency() {
        assertEquals(ResourceIds.U_mper_soldPeriod_march, formatter.periodNumber(Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.MARCH) }))
        // The text shows that formatDate calls fromDateToString with that pattern as the second
        // argument.
        assertEquals("fromDateToString DD7MM7YYYY", formatter.formatDate(Date(0)))
        // amount() is zero in the currency the options give, here ZLOTY.
        assertEquals(BigDecimal.ZERO, formatter.amount().value)
        assertEquals(CurrencyModel.ZLOTY, formatter.amount().currency)
    }
}
