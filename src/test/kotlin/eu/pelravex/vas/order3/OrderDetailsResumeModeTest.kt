package eu.pelravex.vas.order3

import app.json.JsonSupport
import eu.pelravex.vas.policy.RenewMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** Order history details: the server's resume mode number picks renew/repeat; an unknown number cannot be resumed. */
class OrderDetailsResumeModeTest {

    private fun mode(value: Int) = JsonSupport.getGson().fromJson("""{"order":{"resumeMode":$value}}""", OrderDetails::class.java).order.resumeMode

    @Test
    fun theResumeModeFollowsTheServerNumber() {
        assertEquals(listOf(RenewMode.REPEAT, RenewMode.RENEW, RenewMode.IMPOSSIBLE), listOf(mode(2), mode(1), mode(7)))
    }
}
