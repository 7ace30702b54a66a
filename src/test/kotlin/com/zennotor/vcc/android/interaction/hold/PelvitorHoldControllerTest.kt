/*
 * Pushes events through subjects for the initialized, begin-hold and on-hold streams and records
 * what the hold controller does in response. It records the states given to the state holder, the
 * acknowledgement callbacks handed to holdAck, and the navigator methods called. It also controls
 * the app visibility the controller reads. Each test builds its controller with controller(),
 * which calls subscribeEvents() before any event is pushed. Because every scheduler the controller
 * uses runs on the trampoline, each onNext has finished before the next assertion runs.
 */
package com.zennotor.vcc.android.interaction.hold

import app.provider.impl.InteractionController
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import factory.ApplicationNavigatorProvider
import interaction.callbacks.InteractionHoldListener
import interaction.state.InteractionStateHolder
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import util.EmptyMarker
import util.InteractionOnHoldEvent

/**
 * A begin-hold event puts the interaction on hold, acknowledges it to the server and waits; the next
 * initialized event ends the hold and, with the app in the foreground, shows the interaction view.
 */
class PelvitorHoldControllerTest {

    /**
     * The controller receives this subject directly, and the events provider also returns it for
     * any stream other than begin-hold and on-hold.
     */
    private val initialized = PublishSubject.create<InteractionInitializedEvent>()
    private val beginHold = PublishSubject.create<EmptyMarker>()
    private val onHoldEvents = PublishSubject.create<InteractionOnHoldEvent>()
    /**
     * Every first argument passed to the state holder, in call order.
     */
    private val states = mutableListOf<InteractionObjectState>()
    /**
     * Callbacks handed to holdAck; a test calls one to stand in for the server's acknowledgement.
     */
    private val acks = mutableListOf<Action0>()
    /**
     * Names of the navigator methods called; the tests expect only showInteractionView or nothing.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read on each getAppVisibilityState call, so changing it mid-test changes what the controller
     * sees from then on.
     */
    private var visibility = PelvitorAppVisibilityState.Foreground

    @Before
    fun schedulers() {
        // The io scheduler and the initial and current main-thread schedulers all run on the
        // trampoline, so subscriptions and thread hops complete inside onNext.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * All nineteen arguments are null; the controller only receives it and the tests never
     * configure it.
     */
    private val media = VccMediaServicesController(null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null)

    /**
     * The holdAck lambda keeps args[0] as the acknowledgement callback and returns null; the
     * state-holder lambda stores args[0] of any call.
     */
    private fun controller() = PelvitorHoldController(
        initialized,
        fake<InteractionHoldEventsProvider> { name, _ ->
            when (name) {
                "getInteractionBeginHoldEventStream" -> beginHold
                "getInteractionOnHoldEventStream" -> onHoldEvents
                else -> initialized
            }
        },
        media,
        fake { name, args -> if (name == "holdAck") acks += args[0] as Action0; null },
        fake<ClientWindowStateController> { name, _ -> if (name == "getAppVisibilityState") visibility else null },
        fake<InteractionStateHolder> { _, args -> states += args[0] as InteractionObjectState; null },
        object : ApplicationNavigatorProvider {
            // Each get() returns a new recorder, but all of them append to the shared shown list.
            override fun get(): InteractionController = fake { name, _ -> shown += name; null }
            override val isInitialized = true
        }
    ).apply { subscribeEvents() }

    private fun initializedEvent() = InteractionInitializedEvent(InteractionInitializedDTO(), emptyList())

    @Test
    fun holdIsAcknowledgedAndEndsWithTheNextInitializedEvent() {
        val controller = controller()
        // A begin-hold event alone puts the controller on hold and stores BeginHold, before any
        // acknowledgement.
        beginHold.onNext(EmptyMarker())
        assertTrue(controller.isOnHold)
        assertEquals(listOf(InteractionObjectState.BeginHold), states)

        // Until the server acknowledges, the initialized stream does not end the hold.
        initialized.onNext(initializedEvent())
        assertTrue(controller.isOnHold)
        // single() also fails if holdAck was requested more or fewer than once; calling the
        // callback stores OnHold.
        acks.single().call()
        assertEquals(listOf(InteractionObjectState.BeginHold, InteractionObjectState.OnHold), states)

        // The first initialized event after the acknowledgement ends the hold, stores OnCall and,
        // with visibility Foreground, calls showInteractionView.
        initialized.onNext(initializedEvent())
        assertFalse(controller.isOnHold)
        assertEquals(InteractionObjectState.OnCall, states.last())
        assertEquals(listOf("showInteractionView"), shown)

        // The wait was disposed: a further event neither changes the state nor shows the view again.
        initialized.onNext(initializedEvent())
        // BeginHold, OnHold and OnCall only.
        assertEquals(3, states.size)
        assertEquals(1, shown.size)
    }

    @Test
    fun holdEndingInTheBackgroundShowsNoViewAndListenersHearHoldEvents() {
        val controller = controller()
        var heard = 0
        val listener = object : InteractionHoldListener {
            override fun onInteractionHold() { heard++ }
        }
        // Between adding and removing, exactly one on-hold event is pushed, so the listener counts
        // one and the second event reaches no listener.
        controller.addHoldListener(listener)
        onHoldEvents.onNext(InteractionOnHoldEvent())
        controller.removeHoldListener(listener)
        onHoldEvents.onNext(InteractionOnHoldEvent())
        assertEquals(1, heard)

        // Visibility is switched before the hold starts, and the controller reads it when the hold
        // ends, so showInteractionView is not called.
        visibility = PelvitorAppVisibilityState.Background
        beginHold.onNext(EmptyMarker())
        acks.single().call()
        initialized.onNext(initializedEvent())
        assertFalse(controller.isOnHold)
        assertTrue(shown.isEmpty())
    }
}
