/*
 * BlikCancellationMapper, given the app's TimeManager, builds a cancellation request. The date
 * goes out as year-month-day, the cancellation type as a confirm flag, and the login id goes
 * through as given.
 */
package app.blik.mapper

import app.di.providers3.TimeManagerProvider
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikCancellationMapperTest {

    @Test
    fun cancelledTransactionIsSentWithItsDayAndReason() {
        val mapper = BlikCancellationMapper(TimeManagerProvider.get())
        // GregorianCalendar months are zero-based, so 2 is March and the expected day is
        // 2024-03-05.
        val date = GregorianCalendar(2024, 2, 5, 23, 15).time

        val rejected = mapper.toRequest(date, BlikCancellationTypeModel.REJECT, "login-1")
        assertEquals("2024-03-05", rejected.transactionDate)
        assertEquals("REJECTED", rejected.confirmFlag)
        assertEquals("login-1", rejected.loginId)
        // The login id can be left out.
        assertEquals("TIMEOUT", mapper.toRequest(date, BlikCancellationTypeModel.TIMEOUT).confirmFlag)
    }
}
