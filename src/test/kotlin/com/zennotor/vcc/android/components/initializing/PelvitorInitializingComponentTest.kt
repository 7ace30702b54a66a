/*
 * Tests PelvitorInitializingComponent with the main-thread scheduler replaced by trampoline, so
 * its subscriptions run synchronously on the test thread. The flow fake records the second
 * argument of each start call. The reconnect provider fake returns a PublishSubject for the
 * reconnecting stream and never-emitting streams for every other getter, and a ResultListener
 * records success and failure.
 */
package com.zennotor.vcc.android.components.initializing

import app.listeners.ResultListener
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.shared.communication.ChannelEvent
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Starting the interaction: the flow starts while nothing blocks; while the channels reconnect it does not, and listeners hear of the failure. */
class PelvitorInitializingComponentTest {

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun interactionStartsOnlyWhenNotReconnecting() {
        // An init handler replaces the main-thread scheduler when RxAndroid first creates it, so
        // no Android looper is needed here.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val reconnecting = PublishSubject.create<ChannelEvent.ChannelsReconnectingEvent>()
        val started = mutableListOf<Any?>()
        val heard = mutableListOf<String>()
        val component = PelvitorInitializingComponent(
            fake { name, args -> if (name == "start") started += args[1]; null },
            DefaultInitializationStateProvider(), fake(), Observable.never(), Observable.never(),
            fake<ChannelsReconnectEventsProvider> { name, _ -> if (name == "getChannelsReconnectingEventStream") reconnecting else Observable.never<Any>() },
            Observable.never(), Observable.never(), fake { _, _ -> null }, fake(), fake())
        component.addListener(object : ResultListener {
            override fun onSuccess() { heard += "success" }
            override fun onFailure() { heard += "failure" }
        })

        assertEquals(true, component.initializeInteraction("hello"))
        // From here on the component is reconnecting, so the next request must be refused.
        reconnecting.onNext(ChannelEvent.ChannelsReconnectingEvent())
        assertEquals(false, component.initializeInteraction("again"))

        // Only the first message reached start; the refused request never called it.
        assertEquals(listOf<Any?>("hello"), started)
        // The refusal is reported as one failure, and no success is heard.
        assertEquals(listOf("failure"), heard)
    }
}
