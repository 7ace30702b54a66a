/*
 * Exercises PelvitorScreenSharingComponent with a PublishSubject of sharing events and a
 * TestScheduler as the computation scheduler, so its delayed steps run only when the test advances
 * time. IO and main-thread work runs in place. Fakes log calls with a prefix per collaborator
 * ("video.", "capturer.", "screen."), record the names of external-app broadcasts, and record each
 * status sent to the server before calling its success callback at once. The window state
 * controller answers with the app state passed to component(), and that state decides whether a
 * relaunch is requested. The other sources never emit.
 */
package com.zennotor.vcc.android.feature.screensharing

import app.video.session.VideoSession
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.rest.ClientScreenShareStatus
import com.zennotor.vcc.android.rest.NotifyScreenSharingStateChangeRequest
import com.zennotor.vcc.android.webrtc.ScreenSharingCapturer
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppRunningState
import io.reactivex.Observable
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
import screensharing.ClientScreenSharingEvent
import java.util.concurrent.TimeUnit

/**
 * The customer's screen sharing: once the server confirms the start the camera gives way and frames are
 * rendered; the consultant's stop is told to the screen at once and torn down two seconds later, when the
 * host app is asked to bring the SDK back if the customer left it while the interaction goes on.
 */
class PelvitorScreenSharingComponentTest {

    /**
     * Controls every delay the component schedules on the computation scheduler, including the 2 s
     * steps checked below.
     */
    private val time = TestScheduler()
    private val events = PublishSubject.create<ClientScreenSharingEvent>()
    private val broadcasts = mutableListOf<String>()
    private val calls = mutableListOf<String>()
    /**
     * Statuses sent to the server, in order.
     */
    private val statuses = mutableListOf<ClientScreenShareStatus>()

    @Before
    fun schedulers() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun component(appState: PelvitorAppRunningState) = PelvitorScreenSharingComponent(
        events,
        Observable.never(),
        fake<ExternalAppCommunicationApi> { name, _ -> broadcasts += name; null },
        fake<VideoSession> { name, _ -> calls += "video.$name"; if (name == "isClientVideoRunning") true else null },
        fake<ScreenSharingCapturer> { name, _ -> calls += "capturer.$name"; null },
        Observable.never(),
        fake<IClientScreenSharingService> { _, args ->
            statuses += (args[0] as NotifyScreenSharingStateChangeRequest).status
            (args[1] as Action0).call()
            // The result of the notify call is not used. Only the status and the success callback
            // matter.
            null
        },
        fake<ClientWindowStateController> { name, _ -> if (name == "toString") "window" else appState },
        Observable.never(),
        Observable.never(),
        fake(),
        fake<IInteractionObject> { name, _ -> if (name == "isInitialized") true else null }
    ).apply {
        // The listener fake logs each method name with the "screen." prefix and answers "screen"
        // to toString.
        addSharingListener(fake { name, _ -> if (name == "toString") "screen" else { calls += "screen.$name"; null } })
        // Subscribes after the listener is added, so events reach a registered screen.
        subscribeEvents()
    }

    @Test
    fun sharingStartsRendersAndAnAgentStopRelaunchesTheSdkWhenTheAppWasLeft() {
        val component = component(PelvitorAppRunningState.Finished)
        component.startScreenSharing()
        assertTrue(component.isRunning())
        assertEquals(listOf(ClientScreenShareStatus.Started), statuses)
        assertEquals(listOf("broadcastSssStarted"), broadcasts)
        // Order of start: the camera check, then stopping the client video, then telling the
        // screen. This happens after the server confirmed Started.
        assertEquals(listOf("video.isClientVideoRunning", "video.stopClientVideo", "screen.startScreenSharing"), calls)

        time.advanceTimeBy(2, TimeUnit.SECONDS)
        // Two seconds later the client video is started again and the capturer renders frames.
        assertTrue(calls.containsAll(listOf("video.startClientVideo", "capturer.render")))

        calls.clear()
        events.onNext(ClientScreenSharingEvent(requestStop = true))
        assertFalse(component.isRunning())
        // The consultant's stop takes effect at once: the component is no longer running and only
        // the screen has been told.
        assertEquals(listOf("screen.stopScreenSharing"), calls)
        time.advanceTimeBy(2, TimeUnit.SECONDS)
        // After the 2 s delay the stop is broadcast. Because the app state is Finished, a relaunch
        // broadcast follows.
        assertEquals(listOf("broadcastSssStarted", "broadcastSssStopped", "broadcastSssRelaunch"), broadcasts)
        // Teardown clears the capturer and stops the client video again.
        assertTrue(calls.containsAll(listOf("capturer.clear", "video.stopClientVideo")))
    }

    @Test
    fun stopWhileTheAppIsOpenDoesNotRelaunch() {
        val component = component(PelvitorAppRunningState.Resumed)
        component.startScreenSharing()
        events.onNext(ClientScreenSharingEvent(requestStop = true))
        time.advanceTimeBy(3, TimeUnit.SECONDS)
        // With the app Resumed, even 3 s later only the start and stop broadcasts have been sent.
        assertEquals(listOf("broadcastSssStarted", "broadcastSssStopped"), broadcasts)
    }
}
