/*
 * Drives ListenerSet through an anonymous subclass that counts onListenersChanged calls. Three
 * adds are made, one of them a repeat, and then a single notifyListeners pass records which
 * listener got which result.
 */
package app.protection

import org.junit.Assert.assertEquals
import org.junit.Test

/** The protection monitors' listener set: a listener joins once, and results go out in joining order. */
class ListenerSetTest {

    /**
     * Incremented by each onListenersChanged call; three adds give 3, the repeated add included.
     */
    private var changes = 0
    private val set = object : ListenerSet() {
        override fun onListenersChanged() {
            changes++
        }
    }

    @Test
    fun `a listener added twice is kept once, each add reports a change, and notifying follows the joining order`() {
        set.onResult("second-screen")
        set.onResult("adb")
        set.onResult("second-screen")

        assertEquals(3, changes)
        val seen = mutableListOf<Pair<Any?, Any?>>()
        // The callback receives each listener paired with the result, so a listener that is kept
        // once appears once.
        set.notifyListeners("enabled") { listener, result -> seen += listener to result }
        assertEquals(listOf<Pair<Any?, Any?>>("second-screen" to "enabled", "adb" to "enabled"), seen)
    }
}
