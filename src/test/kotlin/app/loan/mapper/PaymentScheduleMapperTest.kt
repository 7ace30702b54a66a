/*
 * Maps a Poland loan payment schedule DTO into rows with parsed calendar dates and with amounts
 * tagged in the schedule's currency. It also checks that one bad date fails the whole mapping.
 */
package app.loan.mapper

import app.di.providers3.TimeManagerProvider
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleItemDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanSchedulePaymentCurrencyDTO
import java.math.BigDecimal
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentScheduleMapperTest {

    /**
     * The factory gets TimeManagerProvider, and get returns the mapper.
     */
    private val mapper = PaymentScheduleMapperFactory.create(TimeManagerProvider).get()

    /**
     * Every item has the same amounts; only the date string varies.
     */
    private fun item(date: String) = PolandLoanPaymentScheduleItemDTO(
        date = date,
        amount = BigDecimal("1200.00"),
        principalAmount = BigDecimal("1000.00"),
        interestAmount = BigDecimal("200.00"),
        balanceAfterPayment = BigDecimal("54000.00"),
    )

    @Test
    fun `each item keeps its amounts in the schedule's currency and its yyyy-MM-dd date`() {
        val schedule = mapper.toPaymentSchedule(
            PolandLoanPaymentScheduleDTO(PolandLoanSchedulePaymentCurrencyDTO("PLN"), listOf(item("2024-03-15")))
        )

        // single throws unless exactly one row came out for the one item.
        val row = schedule.single()
        assertEquals(2024, row.date.get(Calendar.YEAR))
        // Calendar months count from zero, so "03" has to land on Calendar.MARCH rather than the
        // value 3.
        assertEquals(Calendar.MARCH, row.date.get(Calendar.MONTH))
        assertEquals(15, row.date.get(Calendar.DAY_OF_MONTH))
        assertEquals(BigDecimal("1000.00"), row.principalAmount.value)
        // The items carry no currency of their own; "PLN" comes from the schedule's currency and
        // is applied to each amount.
        assertEquals("PLN", row.balanceAfterPayment.currency.code)
        assertEquals("PLN", row.interestAmount.currency.code)
    }

    /**
     * The second item's "15.03.2024" is not in yyyy-MM-dd form. The expected
     * IllegalArgumentException means no rows come back, not even the valid first one.
     */
    @Test(expected = IllegalArgumentException::class)
    fun `one date that does not parse fails the whole schedule`() {
        mapper.toPaymentSchedule(
            PolandLoanPaymentScheduleDTO(PolandLoanSchedulePaymentCurrencyDTO("PLN"), listOf(item("2024-03-15"), item("15.03.2024")))
        )
    }
}
