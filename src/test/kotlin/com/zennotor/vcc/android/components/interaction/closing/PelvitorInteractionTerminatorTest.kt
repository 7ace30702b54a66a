/*
 * Builds a real PelvitorInteractionTerminator on recording fakes and checks, as an ordered list of
 * call names, what it does for each closing trigger. The rec fakes append "prefix.method(args)" to
 * one shared list. Their answers read the mutable flags declared below. A test sets flags, fires a
 * trigger (a direct call such as onDismissed, or an event on one of the subjects), idles the main
 * looper where needed and compares the list. Fakes built with plain fake answer but leave no
 * trace, so only rec-built collaborators appear in the expected lists.
 */
package com.zennotor.vcc.android.components.interaction.closing

import app.empty.EmptyHolder
import app.empty.InteractionClosingEvent
import app.interaction3.InteractionState
import app.provider.impl.InteractionController
import app.sync.SafeThreadFactory2
import com.calnono.flame.testing.fake
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.communication.ChannelEvent
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.events.InteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import factory.ApplicationNavigatorProvider
import interaction.state.InteractionStateHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Closing an interaction: the server terminate call when the client ends it, the client-side close (status, media,
 * subscribers, state back to NonInitialized) and then the summary, a restart or the plain close, as the session mode
 * and the closing reason decide; closing during initialization waits for the flow to allow a cancel.
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorInteractionTerminatorTest {

    /**
     * The shared, ordered log of recorded calls. Each test clears it right before the action it
     * checks, so only that action's calls are compared.
     */
    private val calls = mutableListOf<String>()
    /**
     * These four flags are what the InitializationStateProvider fake answers. cancelled is also
     * rewritten when the terminator calls transitionTo, so later isCancelled reads see the
     * terminator's own transition.
     */
    private var partyInitialized = false
    private var completed = false
    private var cancelled = false
    private var initializing = false
    /**
     * Every Single the flow controller fake returns carries this value, so
     * checkInteractionPossible answers with it.
     */
    private var cancelPossible = false
    /**
     * The answer to interaction.isInteractionAboutFinishing. The last test sets it to true, after
     * which triggers record nothing or stop after the conference clear.
     */
    private var aboutFinishing = false
    /**
     * The session mode and interaction type the fakes report. The defaults, NonCc and Video, are
     * the route that ends in a server terminate and the summary.
     */
    private var mode: SessionMode = SessionMode.NonCc
    private var type = InteractionType.Video
    /**
     * Passed as the terminator's reconnect-failed, session-terminated and channel-error streams.
     * Emitting on them drives the event-based closing paths.
     */
    private val reconnectFailed = PublishSubject.create<ChannelEvent.ChannelsReconnectFailedEvent>()
    private val sessionTerminated = PublishSubject.create<EmptyHolder>()
    private val channelErrors = PublishSubject.create<ChannelErrorEvent>()
    /**
     * A reflection handle on DeviceInfoHelper's static doPrinting field. Its value is read once so
     * reset() can put the field back after each test.
     */
    private val printing = Class.forName("com.zennotor.vcc.android.helpers.DeviceInfoHelper").getDeclaredField("doPrinting")
        .apply { isAccessible = true }
    private val wasPrinting = printing.get(null)

    /** Records every call other than a getter, then answers with [answer]. */
    private inline fun <reified T> rec(prefix: String, noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        fake { name, args ->
            if (!name.startsWith("get") && !name.startsWith("is")) calls += if (args.isEmpty()) "$prefix.$name" else "$prefix.$name(${args.joinToString()})"
            // Getters are filtered out by their get/is prefix, so a query such as
            // isInteractionAboutFinishing answers without being logged. Arguments are joined
            // through toString, which is why enum values appear by name, for example ClientForced.
            answer(name, args)
        }

    /**
     * The navigator provider fake returns this controller for get(), so closePelvitor,
     * closePelvitorWithSummary and notifyReconnectFailed are logged with the controller prefix.
     */
    private val controller = rec<InteractionController>("controller")

    /**
     * The constructor arguments are positional. A prefix-only rec call takes its type from the
     * parameter it fills. The InteractionState fake answers every call with the current type. The
     * navigator and session-flow fakes answer true for everything except get and getSessionMode.
     * The server and session terminator fakes complete at once, and media termination always
     * answers true, so each close runs through to its last step.
     */
    private val terminator = PelvitorInteractionTerminator(
        rec<InteractionCalls>("server") { _, _ -> Completable.complete() },
        rec<IInteractionObject>("interaction") { name, _ ->
            when (name) {
                "isInteractionAboutFinishing" -> aboutFinishing
                "getInteractionId" -> "i-1"
                "getInteractionType" -> type
                else -> null
            }
        },
        fake<SafeThreadFactory2> { _, _ -> fake<ThrowableListener> { _, _ -> null } },
        fake<ChannelsReconnectEventsProvider> { _, _ -> reconnectFailed },
        sessionTerminated,
        PublishSubject.create<InteractionClosingEvent>(),
        channelErrors,
        rec<InitializationStateProvider>("init") { name, args ->
            when (name) {
                "isCustomerPartyInitialized" -> partyInitialized
                "isCompleted" -> completed
                "isCancelled" -> cancelled
                "isInitializationInProgress" -> initializing
                "transitionTo" -> { cancelled = args[0] == InitializationStateProvider.InitializationStep.CANCELLED; null }
                else -> null
            }
        },
        rec<InteractionStateHolder>("state") { name, _ -> if (name == "getState") InteractionObjectState.OnCall else null },
        fake<InteractionState> { _, _ -> type },
        rec<InitializingFlowController>("flow") { _, _ -> Single.just(cancelPossible) },
        rec<InteractionMediaTerminator>("media") { _, _ -> Single.just(true) },
        fake<ISessionObject> { _, _ -> "s-1" },
        fake<ApplicationNavigatorProvider> { name, _ -> if (name == "get") controller else true },
        rec("hold"), rec("upgrade"), rec("transfer"), rec("presentation"), rec("presentationChat"),
        rec<ConferenceComponent>("conference"),
        rec("initializing"),
        PreviewCacheManager(RuntimeEnvironment.getApplication()),
        rec<UserInactivityManager>("inactivity"),
        rec("olp"), rec("kyc"),
        fake<SessionFlowController> { name, _ -> if (name == "getSessionMode") mode else true },
        rec<SessionTerminator>("session") { _, _ -> Completable.complete() },
        rec<ExternalAppCommunicationApi>("app"),
        rec("screenSharing"),
        rec<SessionCallbackComponent>("callbacks"),
        rec("braviNo"),
        InteractionEventAggregator(),
        InteractionStatsAggregator(fake(), fake(), fake { _, _ -> null }, fake(),
            fake<ChannelsReconnectEventsProvider> { _, _ -> Observable.never<Any>() })
    )

    /**
     * The expected client-side close after the conference clear, in order: the status code (%s is
     * filled per test), the Finishing state, media teardown, each component's unsubscribeEvents in
     * this listed order, then Finished, stopping the callbacks, NonInitialized, the consultant
     * reset and the stopped broadcast. A change to that order in the terminator breaks every test.
     */
    private val clientSideClose = listOf("interaction.setInteractionStatusCode(%s)", "state.setState(Finishing)",
        "media.terminateMedia") + listOf("initializing", "hold", "upgrade", "transfer", "presentation", "presentationChat",
        "olp", "kyc", "screenSharing", "braviNo").map { "$it.unsubscribeEvents" } + listOf("state.setState(Finished)",
        "callbacks.stop(true)", "state.setState(NonInitialized)", "interaction.resetConsultantInformation",
        "app.broadcastInteractionStopped")

    /** The calls, with the controller's closing reason (an object without equality) left out. */
    private fun named() = calls.map { if (it.startsWith("controller.")) it.substringBefore('(') else it }

    /**
     * For example, clientSideClose("Disconnected_Technical") gives conference.clear,
     * interaction.setInteractionStatusCode(Disconnected_Technical), state.setState(Finishing), and
     * then the rest of the list.
     */
    private fun clientSideClose(status: String) = listOf("conference.clear") + clientSideClose.map { it.replace("%s", status) }

    // The streams are observed on the main looper (bound when the terminator is built); the tests idle it after each event.
    @Before
    fun inPlace() {
        // The Completables and Singles started by a direct call such as onDismissed or onAccepted
        // then finish on the test thread, so the assertions can follow the call at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Removes both scheduler hooks and restores doPrinting, so the next test starts from the
        // defaults.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        printing.set(null, wasPrinting)
    }

    @Test
    fun aDismissedVideoCallIsTerminatedOnTheServerThenClosedToTheSummary() {
        // Building the terminator registers it as an inactivity listener. This is the only call
        // made before any trigger, and the entry prints the terminator through its toString.
        assertEquals(listOf("inactivity.addUserInactivityListener(${terminator})"), calls)
        calls.clear()
        // With the party initialized, initialization completed and the default NonCc video mode, a
        // dismissal ends in closePelvitorWithSummary.
        partyInitialized = true
        completed = true

        // A client dismissal first terminates the interaction on the server with ClientForced,
        // then runs the client-side close with the matching Disconnected_ClientForced status.
        terminator.onDismissed()

        // named() is used here because the summary call carries the controller's closing reason.
        // inactivity.clear is always the last step.
        assertEquals(listOf("server.terminateInteraction(ClientForced)") + clientSideClose("Disconnected_ClientForced") +
            listOf("controller.closePelvitorWithSummary", "inactivity.clear"), named())
    }

    @Test
    fun closingDuringInitializationWaitsForTheFlowToAllowACancel() {
        // Only initializing is set: the customer party is not initialized and initialization has
        // not completed.
        calls.clear()
        initializing = true
        // Not possible yet: the session ends and the app closes as a technical disconnect.
        channelErrors.onNext(ChannelErrorEvent(RuntimeException("channel"), ChannelErrorEvent.ChannelErrorType.values().first()))
        ShadowLooper.idleMainLooper()
        // The check answers false, so there is no cancel transition, no server terminate and no
        // client-side close, only the session end and the app close.
        assertEquals(listOf("flow.checkInteractionPossible", "session.terminate", "controller.closePelvitor", "app.broadcastClosedSuccessfully"),
            named())

        // Possible: the step is cancelled, the server is told (session expiration) and the client side closes; the
        // initialization never completed, so the session ends and the app closes without a summary.
        calls.clear()
        // Now the check answers true. transitionTo(CANCELLED) flips cancelled. The server is told
        // SessionManagementTimeout while the local status becomes Disconnected_SessionExpiration.
        cancelPossible = true
        terminator.onAccepted()
        // This compares raw calls, not named(), so the controller entry must be exactly
        // closePelvitor with no arguments. callbacks.stop(true) appears twice: once inside the
        // client-side close and once after the app close.
        assertEquals(listOf("flow.checkInteractionPossible", "init.transitionTo(CANCELLED)",
            "server.terminateInteraction(SessionManagementTimeout)") + clientSideClose("Disconnected_SessionExpiration") +
            listOf("session.terminate", "controller.closePelvitor", "callbacks.stop(true)"), calls)
    }

    @Test
    fun aCcChatStaysOnTheServerRestartsAfterATechnicalLossAndClosesForClientReasons() {
        // Same completed initialization as the first test, but for a chat in the ChatWithCc
        // session mode.
        calls.clear()
        partyInitialized = true
        completed = true
        type = InteractionType.Chat
        mode = SessionMode.CcSessionMode.ChatWithCc

        // A failed reconnect closes the client side as Disconnected_Technical without any server
        // call. It then restarts the session with false and notifies the controller.
        reconnectFailed.onNext(ChannelEvent.ChannelsReconnectFailedEvent())
        ShadowLooper.idleMainLooper()
        assertEquals(clientSideClose("Disconnected_Technical") + listOf("initializing.restartSession(false)", "controller.notifyReconnectFailed"), calls)

        calls.clear()
        // In this mode a dismissal also skips the server terminate. It ends the session locally
        // and closes without a summary, then clears inactivity.
        terminator.onDismissed()
        assertEquals(clientSideClose("Disconnected_ClientForced") + listOf("session.terminate", "controller.closePelvitor", "app.broadcastClosedSuccessfully", "inactivity.clear"),
            named())

        // While finishing, a session termination is ignored and a repeated close only clears the conference.
        calls.clear()
        // With aboutFinishing set and the CC mode still active, neither the session-terminated
        // event nor the inactivity timeout records anything.
        aboutFinishing = true
        sessionTerminated.onNext(EmptyHolder())
        ShadowLooper.idleMainLooper()
        terminator.onUserInactivityTimeElapsed()
        assertEquals(emptyList<String>(), calls)
        // After switching to NoWaiting, the same timeout records conference.clear first but still
        // never reaches the server or the state holder.
        mode = SessionMode.NoWaiting
        terminator.onUserInactivityTimeElapsed()
        assertEquals("conference.clear", calls.first())
        assertEquals(true, calls.none { it.startsWith("server.") || it.startsWith("state.") })
    }
}
