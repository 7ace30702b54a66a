/*
 * Builds the result event from fakes made with java.lang.reflect.Proxy, keeps the event filter it
 * binds, and checks which status codes that filter lets through.
 */
package valsarex.hello

import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.query.ItemCollectionHolder
import eu.pelravex.vas.query.ServiceOperation
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class HelloEventFactoryTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Only getStatusCode answers, with the given code; every other method returns null.
     */
    private fun result(code: Int) = fake(HelloOperationResult::class.java) { name, _ -> if (name == "getStatusCode") code else null }

    @Test
    fun resultEventDropsOnlyForbiddenResults() {
        var filter: EventFilter<Any?>? = null
        // The binder stores its fourth argument, the filter, so the test can call it after start.
        val binder = fake(operation.binding.OperationBinder::class.java) { _, args ->
            @Suppress("UNCHECKED_CAST")
            filter = args!![3] as EventFilter<Any?>
            null
        }
        val source = fake(eu.pelravex.vas.query.ResultTypeSource::class.java) { _, _ -> binder }
        val operations = fake(HelloOperations::class.java) { name, _ -> if (name == "getOperations") source else null }

        // getOperations returns the source and any call on the source returns the binder, so
        // whichever of the source's methods createResultEvent uses ends at the binder.
        HelloEventFactory.createResultEvent(operations, { }, ItemCollectionHolder::class.java)
            .start(fake(ServiceOperation::class.java) { _, _ -> null }) { _, _, _ -> }

        // Codes 0, -1 and 200 pass and only 403 is dropped, so even zero and negative codes are
        // accepted.
        assertEquals(listOf(true, true, true, false), listOf(0, -1, 200, 403).map { filter!!.accepts(result(it)) })
    }
}
