/*
 * Feeds CycleAwareHandler events built from a cycle and a status code. It records which
 * collaborator gets called: the error handler, the status handler, or the Lifecycle2's start and
 * stop.
 */
package eu.pelravex.vas.query

import android.os.Parcel
import app.lifecycle5.Lifecycle2
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.event.QueryEventHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class CycleAwareHandlerTest {

    private val calls = mutableListOf<String>()
    private val handler = CycleAwareHandler<String>(
        QueryEventHandler { e, _, _ -> calls += "error ${e.message}" },
        QueryEventHandler { status, _, _ -> calls += "status $status" },
        object : Lifecycle2 {
            override fun start() { calls += "start" }
            override fun stop() { calls += "stop" }
        })

    /**
     * Only the cycle and the status vary; the error is always null and the Parcelable methods do
     * nothing.
     */
    private fun event(cycle: OperationCycle?, status: Int) = object : NetworkOperationListener {
        override fun getCycle() = cycle
        override fun getStatusCode() = status
        override fun getError(): Exception? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun cycleEventsDriveTheLifecycleAndResultsReachTheStatusHandler() {
        handler.handle(event(OperationCycle.START, 0), null, "q")
        handler.handle(event(null, 404), null, "q")
        handler.handle(event(OperationCycle.END, 500), null, "q")
        // START starts the lifecycle, an event without a cycle reaches the status handler with
        // 404, and END stops the lifecycle. The 500 on the END event reaches no handler.
        assertEquals(listOf("start", "status 404", "stop"), calls)
    }
}
