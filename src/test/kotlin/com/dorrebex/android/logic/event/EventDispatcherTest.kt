/*
 * Specifies delivery by the event dispatchers. SimpleEventDispatcher gives each event to every
 * registered listener whose EventFilter accepts it, in registration order. It stops delivering to
 * a listener once that listener is unregistered. It holds back an event raised during delivery
 * until the current event has reached all listeners. StoppableEventDispatcher instead gives each
 * event only to the most recently registered listener that accepts it.
 */
package com.dorrebex.android.logic.event

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    private val all = EventFilter<String> { true }
    /**
     * Accepts strings longer than three characters: "hello" (5) passes, "hi" (2) does not.
     */
    private val longOnly = EventFilter<String> { it.length > 3 }

    @Test
    fun eventReachesEveryListenerWhoseFilterAcceptsIt() {
        val channel: EventChannel<String> = SimpleEventDispatcher()
        val received = mutableListOf<String>()
        channel.registerListener(all) { received.add("all:$it") }
        channel.registerListener(longOnly) { received.add("long:$it") }

        channel.propagateEvent("hi")
        channel.propagateEvent("hello")

        // "hi" reaches only the all listener, while "hello" reaches both in registration order.
        assertEquals(listOf("all:hi", "all:hello", "long:hello"), received)
    }

    @Test
    fun unregisteredListenerGetsNothingMore() {
        val channel = SimpleEventDispatcher<String>()
        val received = mutableListOf<String>()
        val listener = EventListener<String> { received.add(it) }
        channel.registerListener(all, listener)
        channel.propagateEvent("one")

        // The filter argument is null here, and the listener reference alone is expected to be
        // enough for removal.
        channel.unregisterListener(null, listener)
        channel.propagateEvent("two")

        assertEquals(listOf("one"), received)
    }

    @Test
    fun eventRaisedDuringDeliveryWaitsUntilCurrentEventReachedAllListeners() {
        val channel = SimpleEventDispatcher<String>()
        val received = mutableListOf<String>()
        channel.registerListener(all) {
            received.add("first:$it")
            if (it == "outer") channel.propagateEvent("inner")
        }
        channel.registerListener(all) { received.add("second:$it") }

        channel.propagateEvent("outer")

        // If the nested event were delivered at once, "first:inner" would come before
        // "second:outer".
        assertEquals(listOf("first:outer", "second:outer", "first:inner", "second:inner"), received)
    }

    @Test
    fun stoppableDispatcherGivesTheEventOnlyToTheLatestAcceptingListener() {
        val channel = StoppableEventDispatcher.create<String>()
        val received = mutableListOf<String>()
        channel.registerListener(all) { received.add("older:$it") }
        channel.registerListener(longOnly) { received.add("newer:$it") }

        channel.propagateEvent("hello")
        channel.propagateEvent("hi")

        // "hello" goes only to the newer listener. "hi" fails longOnly, so it falls through to the
        // older one.
        assertEquals(listOf("newer:hello", "older:hi"), received)
    }
}
