/*
 * Traces a ResponseEvent through DefaultOperationResultActionResolver to the RestResult its
 * callback receives. Status 200 gives CancelledResult. Status 404 or an exception gives
 * PendingResult. Status 204 gives EmptyResult.
 */
package com.dorrebex.android.restcommunication.results

import com.dorrebex.android.actions.ActionCallback
import com.dorrebex.android.restcommunication.RestResult
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/**
 * An operation's result action goes through its default resolver (named by @ResolvedBy) and the
 * resolved [RestResult] reaches the attached callback.
 */
class DefaultOperationResultActionResolverTest {

    /**
     * Each call builds a fresh resolver and attaches a callback that collects every result. The
     * list is returned straight after execute, so the assertions expect delivery before execute
     * returns, and exactly one result per event.
     */
    private fun resolve(event: ResponseEvent<String>): List<RestResult> {
        val delivered = mutableListOf<RestResult>()
        val resolver = DefaultOperationResultActionResolver()
        resolver.attach(ActionCallback { delivered += it }, null)
        // The action built from a String event is retyped to what execute expects. Generic erasure
        // lets the cast pass at runtime.
        @Suppress("UNCHECKED_CAST")
        resolver.execute(OperationResultAction(event) as OperationResultAction<RestResult>)
        return delivered
    }

    @Test
    fun okResponseResolvesToCancelledResult() {
        assertEquals(listOf(RestResult.CancelledResult), resolve(ResponseEvent("body", httpStatus = 200)))
    }

    @Test
    fun errorStatusAndExceptionResolveToPendingResult() {
        assertEquals(listOf(RestResult.PendingResult), resolve(ResponseEvent(httpStatus = 404)))
        assertEquals(listOf(RestResult.PendingResult), resolve(ResponseEvent(exception = IOException("down"))))
    }

    @Test
    fun otherSuccessStatusResolvesToEmptyResult() {
        assertEquals(listOf(RestResult.EmptyResult), resolve(ResponseEvent(httpStatus = 204)))
    }

    @Test
    fun resolverNamedOnTheAction() {
        // getAnnotation returns null when the annotation is absent, so a missing @ResolvedBy fails
        // on the next line with a NullPointerException.
        val resolvedBy = OperationResultAction::class.java.getAnnotation(com.dorrebex.android.actions.ResolvedBy::class.java)
        assertEquals(DefaultOperationResultActionResolver::class, resolvedBy.value)
    }
}
