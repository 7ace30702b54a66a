/*
 * Checks TaxiStatusFilters.onAnyStatus, which accepts an order whose status is one of those given,
 * and TaxiValueExtractors' comma normaliser, which turns " , Main St" into "Main St".
 */
package taxi

import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors
import eu.pelravex.vas.taxi.model.TaxiOrderStatus
import eu.pelravex.vas.taxi.model.TaxiStatusProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TaxiStatusFiltersTest {
    /**
     * Wraps a fixed status in a TaxiStatusProvider lambda, so the filter reads it the way it would
     * read a real order.
     */
    private fun order(status: TaxiOrderStatus) = TaxiStatusProvider { status }

    @Test
    fun anyStatusFilterReadsTheOrdersStatus() {
        val paid = TaxiStatusFilters.onAnyStatus(TaxiOrderStatus.PAID, TaxiOrderStatus.PAID_BY_CASH)
        assertTrue(paid.accepts(order(TaxiOrderStatus.PAID_BY_CASH)))
        assertFalse(paid.accepts(order(TaxiOrderStatus.IN_PROGRESS)))
    }

    @Test
    fun addressCommasAreTidied() {
        assertEquals("Main St", TaxiValueExtractors.normalizeCommaExtractor().convert(" , Main St"))
    }
}
