/*
 * Checks GuardedOperationHandler's retries. Each handled event either re-executes the handle or,
 * when the CountdownTrigger with count 2 fires, calls its give-up action.
 */
package eu.pelravex.vas.query

import app.predicate.CountdownTrigger
import operation.binding.OperationHandle
import org.junit.Assert.assertEquals
import org.junit.Test

class GuardedOperationHandlerTest {

    @Test
    fun `the operation runs again on each event until the counter runs out`() {
        val seen = mutableListOf<String>()
        val handle = object : OperationHandle {
            override fun execute() { seen += "retry" }
            override fun cancel() {}
            override fun confirm() {}
        }
        val handler = GuardedOperationHandler(CountdownTrigger(2, { seen += "give up" }, false))

        repeat(3) { handler.handle("error", handle, "query") }

        // The second event gives up instead of retrying, and the third retries again.
        assertEquals(listOf("retry", "give up", "retry"), seen)
    }
}
