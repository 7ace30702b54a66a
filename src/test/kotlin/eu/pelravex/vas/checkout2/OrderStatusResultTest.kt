/*
 * Checks that a listener from OrderDeliveryRequests.withFilter sends each OrderStatusResult to one
 * of four handlers, chosen by the code of its CANCEL_ORDER status.
 */
package eu.pelravex.vas.checkout2

import eu.pelravex.vas.checkout.OrderDeliveryRequests
import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderStatusResultTest {

    private fun status(code: Int) = OrderStatusResult().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult(ActionType.CANCEL_ORDER.getName(), code, null, null))
    }

    @Test
    fun `the cancel status routes the result to its handler`() {
        val seen = mutableListOf<String>()
        val listener = OrderDeliveryRequests.withFilter<OrderStatusResult>(
            { seen += "done" }, { seen += "other" }, { seen += "retry" }, { seen += "error" })

        // Codes go in as 0, 3, 2, 4. Per the expected list, 0 reaches the first handler, 3 the
        // second, 2 the third and 4 the fourth.
        listOf(0, 3, 2, 4).forEach { listener.onResult(status(it)) }

        assertEquals(listOf("done", "retry", "error", "other"), seen)
    }
}
