/*
 * Drives the presentation controller with presentation events and video-availability values. It
 * records the states reported to the attached listener and the number of cleanup calls.
 * Computation work runs on a TestScheduler, so delays and timeouts move only when the test
 * triggers or advances it. Main-thread work runs at once. Each controller is fixed at build time
 * to see a guest consultant or not, through an overridden getVccAgentVisibility.
 */
package com.zennotor.vcc.android.interaction.presentation

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccAgentVisibility
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.events.presentation.PresentationEvent
import interaction.callbacks.PresentationStateListener
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The agent's presentation state reaches the listeners; a pause or stop while a guest consultant is seen is
 * reported as running once the video is available again, or after three seconds.
 */
class PelvitorPresentationControllerTest {

    /**
     * Virtual clock: nothing scheduled on it runs until triggerActions or advanceTimeBy, and its
     * time starts at zero.
     */
    private val time = TestScheduler()
    private val events = PublishSubject.create<PresentationEvent>()
    /**
     * Returned for every call on the media-availability collaborator, whatever the method.
     */
    private val videoAvailability = PublishSubject.create<Boolean>()
    private val heard = mutableListOf<ServicesState>()
    /**
     * Counts calls named cleanup on the second collaborator.
     */
    private var cleanups = 0

    @Before
    fun schedulers() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun media(guestSeen: Boolean) = object : VccMediaServicesController(null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null) {
        // With guestSeen, every agent id is answered with AGENT_GUEST; otherwise the base class
        // decides.
        override fun getVccAgentVisibility(agentId: String?) =
            if (guestSeen) VccAgentVisibility.AGENT_GUEST else super.getVccAgentVisibility(agentId)
    }

    private fun controller(guestSeen: Boolean) = PelvitorPresentationController(
        events,
        fake { name, _ -> if (name == "cleanup") cleanups++; null },
        fake<MediaAvailabilityContract> { _, _ -> videoAvailability },
        media(guestSeen)
    ).apply {
        // Subscribes first, then attaches the listener; both are done before any event is pushed.
        subscribeEvents()
        attachListener(object : PresentationStateListener {
            override fun onPresentationStateChanged(presentationState: ServicesState) { heard += presentationState }
        })
    }

    @Test
    fun presentationStartsAndStops() {
        val controller = controller(guestSeen = false)
        events.onNext(PresentationEvent(ServicesState.RUNNING))
        assertTrue(controller.isRunning)
        events.onNext(PresentationEvent(ServicesState.PAUSED))
        assertEquals(0, cleanups)
        // Only STOPPED calls cleanup, and only once. Without a guest, the pause is heard as
        // STOPPED, giving RUNNING, STOPPED, STOPPED.
        events.onNext(PresentationEvent(ServicesState.STOPPED))
        assertFalse(controller.isRunning)
        assertEquals(1, cleanups)
        assertEquals(listOf(ServicesState.RUNNING, ServicesState.STOPPED, ServicesState.STOPPED), heard)
    }

    @Test
    fun stopWithAGuestSeenIsReportedAsRunningOnVideoOrAfterThreeSeconds() {
        controller(guestSeen = true)
        // With a guest seen, a stop is not reported at once.
        events.onNext(PresentationEvent(ServicesState.STOPPED))
        assertTrue(heard.isEmpty())
        // An unavailable video reports nothing, even after every due action has run.
        videoAvailability.onNext(false)
        time.triggerActions()
        assertTrue(heard.isEmpty())
        // Once the video becomes available, the earlier stop is reported as RUNNING.
        videoAvailability.onNext(true)
        time.triggerActions()
        assertEquals(listOf(ServicesState.RUNNING), heard)

        heard.clear()
        events.onNext(PresentationEvent(ServicesState.PAUSED))
        // The clock was never advanced before, so the three seconds count from the pause. At 2 s
        // nothing is heard; at 3 s RUNNING comes first, and later entries are not checked.
        time.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue(heard.isEmpty())
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(ServicesState.RUNNING, heard.first())
    }
}
