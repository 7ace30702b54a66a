/*
 * Checks that the listener built by BlikCoreEventListenerFactory clears the Refreshable only when
 * a ClosedEvent arrives while it reports itself loaded.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import app.events6.ClosedEvent
import app.events6.PausedEvent
import app.refresh.Refreshable
import com.calnono.flame.testing.fake
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikCoreEventListenerTest {

    @Test
    fun `closing the app clears a loaded BLIK code service, nothing else does`() {
        var loaded = false
        var cleared = 0
        // isLoaded reads the variable on each call, so changing it between events changes the
        // answer. clear counts its calls, and let turns the count into Unit.
        val listener = BlikCoreEventListenerFactory.newInstance(fake<Refreshable> { n, _ ->
            when (n) {
                "isLoaded" -> loaded
                "clear" -> cleared++.let { }
                else -> error(n)
            }
        })

        // Not loaded yet, so this close does not clear.
        listener.handle(MainScope(), ClosedEvent)
        loaded = true
        // Loaded, but a pause does not clear.
        listener.handle(MainScope(), PausedEvent)
        listener.handle(MainScope(), ClosedEvent)

        assertEquals(1, cleared)
    }
}
