/*
 * Runs the broadcaster on a TestScheduler, with a call-state fake that always reports OnCall and a
 * broadcast fake that keeps each call's arguments as a list.
 */
package com.zennotor.vcc.android.components.inactivity

import com.calnono.flame.testing.fake
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** In the foreground the external app hears every 5 s whether the user tapped (active) or not (idle), with the call state. */
class UserGlobalInactivityBroadcasterTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun eachWindowReportsActiveOrIdle() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val broadcasts = mutableListOf<List<Any?>>()
        val broadcaster = UserGlobalInactivityBroadcaster(
            fake { _, args -> broadcasts += args.toList(); null },
            fake { _, _ -> InteractionObjectState.OnCall },
            fake { _, _ -> null })

        broadcaster.onAppForegrounded()
        broadcaster.onUserActivity()
        // Ten virtual seconds give two five-second windows, and the single activity falls only in
        // the first.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)

        // In each broadcast the first value is active or idle, and the second stays true while the
        // state reads OnCall. The tapped window gives [true, true] and the quiet one gives [false,
        // true].
        assertEquals(listOf(listOf(true, true), listOf(false, true)), broadcasts)
    }
}
