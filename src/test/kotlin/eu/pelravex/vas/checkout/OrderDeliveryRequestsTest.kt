/*
 * Feeds submit results with statuses 0, 3, 4, 2 and 1 through withUpdateFilter to see which
 * handler each one reaches.
 */
package eu.pelravex.vas.checkout

import eu.pelravex.vas.checkout2.SubmitOrderResult
import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderDeliveryRequestsTest {

    private fun submitted(status: Int) = SubmitOrderResult().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult(ActionType.SUBMIT_ORDER.getName(), status, null, emptyMap<String, Any>()))
    }

    @Test
    fun `the submit status routes the result to its handler`() {
        val seen = mutableListOf<String>()
        val listener = OrderDeliveryRequests.withUpdateFilter<SubmitOrderResult>(
            { seen += "done" }, { seen += "other" }, { seen += "retry" }, { seen += "expired" }, { seen += "error" })

        listOf(0, 3, 4, 2, 1).forEach { listener.onResult(submitted(it)) }

        // Status 0 goes to done, 3 to retry, 4 to expired, 2 to error and 1 to the other handler.
        assertEquals(listOf("done", "retry", "expired", "error", "other"), seen)
    }
}
