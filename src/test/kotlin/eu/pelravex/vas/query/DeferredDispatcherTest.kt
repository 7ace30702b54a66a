/*
 * Checks that DeferredDispatcher holds the dispatch, dispatchLater and unregister calls made
 * before it has a delegate. Once setDelegate gives it one, it replays them in call order.
 */
package eu.pelravex.vas.query

import operation.binding.Dispatcher
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test

class DeferredDispatcherTest {

    private val calls = mutableListOf<String>()

    /**
     * Records each call as its kind and query, so the order across all three methods shows in one
     * list.
     */
    private val recording = object : Dispatcher<String, Exception> {
        override fun <T> dispatch(query: String, type: Class<T>, listener: ResultErrorListener<in T, in Exception>?) { calls += "dispatch $query" }
        override fun <T> dispatchLater(query: String, type: Class<T>, listener: ResultErrorListener<in T, in Exception>?) { calls += "later $query" }
        override fun <T> unregister(type: Class<T>, query: String) { calls += "unregister $query" }
    }

    @Test
    fun callsMadeBeforeTheDelegateReachItInOrderOnceItIsSet() {
        val deferred = DeferredDispatcher<String, Exception>()
        deferred.dispatch("a", String::class.java, null)
        deferred.unregister(String::class.java, "b")
        deferred.dispatchLater("c", String::class.java, null)
        assertEquals(emptyList<String>(), calls)

        deferred.setDelegate(recording)
        deferred.dispatch("d", String::class.java, null)
        // The queued a, b and c come first, then d, which goes straight to the delegate.
        assertEquals(listOf("dispatch a", "unregister b", "later c", "dispatch d"), calls)
    }
}
