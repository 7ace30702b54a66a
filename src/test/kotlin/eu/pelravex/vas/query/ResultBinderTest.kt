/*
 * Hands ResultBinder an empty QueryRequest together with a LocatedContext result, then checks
 * which contexts end up set on the request.
 */
package eu.pelravex.vas.query

import app.collect.Converter
import eu.pelravex.vas.context.LocatedContext
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.entity.QueryBase
import eu.pelravex.vas.entity.QueryRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultBinderTest {

    /**
     * The identity converter passes each LocatedContext through unchanged, so the assertions see
     * exactly the context given to accept.
     */
    private val binder = ResultBinder(Converter<LocatedContext, LocatedContext> { it })

    @Test
    fun resultContextIsSubscribedToTheRequest() {
        val request = QueryRequest(*emptyArray<QueryBase>())
        binder.accept(request, LocatedContext(SimpleContext("shop", listOf("tickets")), null, 5L, null))
        assertEquals("shop", request.appContext.code)
    }

    @Test
    fun resultWithoutAppContextChangesNothing() {
        val request = QueryRequest(*emptyArray<QueryBase>())
        // The result's first argument is null, so no app context is found; both request contexts
        // then stay null.
        binder.accept(request, LocatedContext(null, null, 5L, null))
        assertNull(request.appContext)
        assertNull(request.placeContext)
    }
}
