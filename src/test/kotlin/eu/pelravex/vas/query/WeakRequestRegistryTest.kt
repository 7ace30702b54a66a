/*
 * Uses a fake CancellableCall that keeps the listener added to it and records cancellation, plus a
 * fake screen that records results and errors. The test calls the kept listener by hand to
 * simulate the answer arriving.
 */
package eu.pelravex.vas.query

import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The marketplace's pending requests: a screen that re-attaches gets the answer in place of the old one, and a cancelled request is stopped and forgotten. */
class WeakRequestRegistryTest {

    private class Call : CancellableCall<String, String> {
        /**
         * Holds only the last listener added; the test reads it back to deliver the answer.
         */
        var listener: ResultErrorListener<in String, in String>? = null
        var cancelled = false
        override fun cancel() { cancelled = true }
        override fun addListener(listener: ResultErrorListener<in String, in String>) { this.listener = listener }
    }

    private class Screen : ResultErrorListener<String, String> {
        val seen = mutableListOf<String>()
        override fun onResult(result: String) { seen += result }
        override fun onError(error: String) { seen += "error $error" }
    }

    @Test
    fun aReattachedScreenGetsTheAnswerAndACancelledRequestIsForgotten() {
        val registry = WeakRequestRegistry<String>()
        val call = Call()
        val before = Screen()
        val after = Screen()
        registry.put(call, "orders", before)
        // Attaching a second screen under the same key replaces the first. The answer then reaches
        // only `after`, and once answered the key is no longer held.
        registry.attach("orders", after)
        // The !! relies on put having added a listener to the call.
        call.listener!!.onResult("page 1")
        assertEquals(listOf("page 1"), after.seen)
        assertEquals(emptyList<String>(), before.seen)
        assertFalse(registry.contains("orders"))

        val other = Call()
        registry.put(other, "offers", Screen())
        assertTrue(registry.contains("offers"))
        // Cancelling by key calls cancel on the stored call and drops the key.
        registry.cancel("offers")
        assertTrue(other.cancelled)
        assertFalse(registry.contains("offers"))
    }
}
