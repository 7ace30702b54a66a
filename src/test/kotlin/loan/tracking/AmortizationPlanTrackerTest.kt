/*
 * Builds the amortization plan tracker over dynamic proxies that record the arguments of every
 * trackEvent call. It then checks the single event that a file download produces: its event name,
 * label, file name and extension, and the product name set on the tracker.
 */
package loan.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.loans.domain.tracker.LoanTrackerTag.AmortizationPlan.TrackerAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import screen.tracking.ScreenTracker

class AmortizationPlanTrackerTest {

    private val events = mutableListOf<List<Any?>>()

    /**
     * Every interface call reaches this handler, but only trackEvent is recorded. The handler
     * returns null for every call, which suits members returning Unit, but a member with a
     * primitive return type would throw on that null.
     */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "trackEvent") events += args.toList()
            null
        } as T

    @Test
    fun aFileDownloadSendsTheRawTypeWithTheFileAndTheProductName() {
        val tracker = AmortizationPlanTracker.AmortizationPlanTrackerImpl(recording<AnalyticsTracker>(), recording<ScreenTracker>())
        tracker.productName = "Mortgage"

        tracker.trackEvent(TrackerAction.FileDownload("plan", "pdf"))

        // Destructuring with single() requires exactly one recorded call. The first argument, the
        // screen, is ignored, and the third is the parameter map.
        val (_, eventName, params) = events.single()
        assertEquals("file_download", eventName)
        params as Map<*, *>
        assertEquals("file download", params["event_label"])
        assertEquals("plan", params["file_name"])
        assertEquals("pdf", params["file_extension"])
        assertEquals("Mortgage", params["product_name"])
        assertEquals("", params["gp_type"])
    }
}
