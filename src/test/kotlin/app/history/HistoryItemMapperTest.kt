/*
 * Maps a loan payment schedule row to its UI model. The calendar date becomes dd.MM.yyyy text, and
 * the four amounts are passed through in order.
 */
package app.history

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import loan.schedule.LoanPaymentScheduleModel
import loan.schedule.LoanPaymentScheduleModelUI
import org.junit.Assert.assertEquals
import org.junit.Test

class HistoryItemMapperTest {

    private fun amount(value: String) = AmountModel(BigDecimal(value))

    @Test
    fun scheduleRowsGetTheirDateAsTextAndKeepTheirAmounts() {
        // Every localized string is empty; the expected row holds no translated text.
        val strings = fake<LocalizedStrings> { _, _ -> "" }
        val mapper = HistoryItemMapper(TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        }), strings)

        // GregorianCalendar months count from zero, so (2024, 2, 5) is 5 March, which gives
        // "05.03.2024".
        val row = LoanPaymentScheduleModel(
            GregorianCalendar(2024, 2, 5), amount("100"), amount("80"), amount("20"), amount("900")
        )

        assertEquals(
            listOf(LoanPaymentScheduleModelUI("05.03.2024", amount("100"), amount("80"), amount("20"), amount("900"))),
            mapper.mapItems(listOf(row))
        )
    }
}
