/*
 * Checks the text a fund transaction filter gives for its date range.
 */
package app.investments.extensions

import com.calnono.one.domain.feature.filter.DateFilter
import fund.FundTransactionFilterModel
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class FundsMappingUtilsTest {

    @Test
    fun dateRangeJoinsStartAndEndDays() {
        val filter = FundTransactionFilterModel(
            DateFilter(from = GregorianCalendar(2024, 2, 5), to = GregorianCalendar(2024, 3, 10))
        )

        // GregorianCalendar months count from zero, so (2024, 2, 5) and (2024, 3, 10) come out as
        // "5-2-2024" and "10-3-2024", joined with no separator.
        assertEquals("5-2-202410-3-2024", filter.formatDateRange())
    }
}
