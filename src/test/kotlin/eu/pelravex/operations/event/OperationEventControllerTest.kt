/*
 * Checks that OperationEventController starts an operation through its executor and remembers the
 * query that started it. It must deliver the first matching result with that query and handle,
 * then forget the operation. onSaveInstanceState serves as the probe of pending state: null when
 * nothing waits, one key while an operation runs.
 */
package eu.pelravex.operations.event

import android.os.Bundle
import android.util.Pair
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueAction
import operation.binding.OperationHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperationEventControllerTest {

    private val executed = mutableListOf<String>()
    /**
     * Each delivery records the collection of (query, handle) pairs handed over together with the
     * event.
     */
    private val delivered = mutableListOf<Pair<Collection<Pair<Bundle, OperationHandle>>, OperationResultEvent<String, String, String, String>>>()

    /**
     * A no-op handle, compared by identity in the asserts.
     */
    private val handle = object : OperationHandle {
        override fun execute() {}
        override fun cancel() {}
        override fun confirm() {}
    }

    /**
     * Events are matched to pending operations by plain string equality.
     */
    private fun controller() = OperationEventController<String, Bundle, String, String, String>(
        ValueAction { executed.add(it) },
        { queries, event -> delivered.add(Pair.create(queries, event)) },
        EqualityChecker<String> { a, b -> a == b })

    @Test
    fun aResultGoesBackToTheQueryThatStartedItsEventOnce() {
        val controller = controller()
        val query = Bundle()
        assertNull(controller.onSaveInstanceState())

        controller.handle("pay", handle, query)
        assertEquals(listOf("pay"), executed)
        assertEquals(1, controller.onSaveInstanceState().keys().size)

        val result = OperationResultEvent.success<String, String, String, String>("done", "pay", "PAY")
        controller.onEvent(result)
        val first = delivered.single()
        assertSame(result, first.second)
        assertSame(query, first.first.single().first)
        assertSame(handle, first.first.single().second)

        // The same result again finds no pending query. It is still delivered, but with an empty
        // collection, and the saved state is null again.
        controller.onEvent(result)
        assertTrue(delivered[1].first.isEmpty())
        assertNull(controller.onSaveInstanceState())
    }
}
