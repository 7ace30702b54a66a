/*
 * Builds a PelvitorInitializingFlowController whose fakes read mutable fields at call time, so
 * each scenario sets mode, sessionResult, interactionSteps, existing or joinAnswer before calling
 * controller(). The fakes, the navigator and a state listener all append to calls, and the event
 * fakes keep first arguments in published. Assertions can therefore check the exact order of what
 * the controller touched. IO and main-thread schedulers are trampolined in @Before, so the whole
 * Rx chain behind requestInteraction finishes before it returns, and @After resets both plugin
 * sets.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol

import app.config2.WorkingHoursState
import app.error.ErrorInfo
import app.interaction3.InteractionState
import app.provider.impl.InteractionController
import app.session2.SessionInitializationListener
import app.session8.SessionInitializationFailedEvent
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import factory.ApplicationNavigatorProvider
import interaction2.InteractionNullObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import providers.SessionStart

/**
 * The start of a consultation: the session is prepared, then (by session mode) an existing interaction is
 * joined, the customer is asked about it, or a new one is requested; each step and failure reaches the
 * listeners, the error notifier or the navigator.
 */
class PelvitorInitializingFlowControllerTest {

    /**
     * A real provider whose currentStep is asserted; all controllers built within one test share
     * it.
     */
    private val state = DefaultInitializationStateProvider()
    /**
     * Method names recorded by the fakes, the navigator and the listener, in call order.
     */
    private val calls = mutableListOf<String>()
    /**
     * First arguments passed to the notifier and event aggregator fakes.
     */
    private val published = mutableListOf<Any?>()
    private var mode: SessionFlowController.SessionMode = SessionFlowController.SessionMode.NonCc
    /**
     * When null, the session fake returns the Completable the controller passes as the second
     * start argument; setting an error here fails the session step.
     */
    private var sessionResult: Completable? = null
    /**
     * Empty by default, so the interaction completes with no steps unless a test supplies them.
     */
    private var interactionSteps: Observable<InteractionStarter.InteractionState> = Observable.empty()
    /**
     * Default DTO for the existing-interaction check; tests set interactionExists and
     * canJoinInteraction.
     */
    private var existing = ExistingInteractionInfoDTO()
    /**
     * The answer to every user interactor question; no test in this class changes it from false.
     */
    private var joinAnswer = false
    /**
     * Set when the controller calls setType on the interaction state fake.
     */
    private var type: InteractionType? = null

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both the init handler and the runtime main-thread handler are set, so the trampoline
        // applies whether or not RxAndroid has already created its scheduler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The InteractionCalls fake always yields existing. The session flow controller reports mode
     * and a SessionStart whose Completable records prepare only when subscribed. The interaction
     * object answers false. The stats aggregator is real, with a dependency that records stats.
     * plus each method name, and the configuration and working-hours fakes answer true.
     */
    private fun controller() = PelvitorInitializingFlowController(
        state,
        fake<SessionInitializer> { name, args ->
            if (name == "start") sessionResult ?: args[1] as Completable else null
        },
        fake<InteractionStarter> { _, _ -> interactionSteps },
        fake<InteractionCalls> { _, _ -> Single.just(existing) },
        fake { name, args -> calls += name; published += args[0]; null },
        fake<InteractionState> { name, args -> if (name == "setType") type = args[0] as InteractionType; null },
        fake<InitializationUserInteractorHolder> { _, _ ->
            fake<InitializationUserInteractor> { _, _ -> Single.just(joinAnswer) }
        },
        object : ApplicationNavigatorProvider {
            // Every navigator call is recorded by name; closePelvitor also records the status code
            // of its ClosingReasonInfo argument.
            override fun get(): InteractionController = fake { name, args ->
                calls += name
                if (name == "closePelvitor") calls += "closed ${(args[0] as ClosingReasonInfo).statusCode}"
                null
            }
            override val isInitialized = true
        },
        fake<SessionFlowController> { name, _ ->
            when (name) {
                "getSessionMode" -> mode
                "getSessionFlow" -> fake<SessionStart> { _, _ -> Completable.fromAction { calls += "prepare" } }
                else -> null
            }
        },
        fake(),
        false,
        fake(),
        fake { name, _ -> calls += name; null },
        fake<IInteractionObject> { _, _ -> false },
        fake<IInteractionEventAggregator> { _, args -> published += args[0]; null },
        InteractionStatsAggregator(fake(), fake(), fake { name, _ -> calls += "stats.$name"; null }, fake(),
            fake<ChannelsReconnectEventsProvider> { _, _ -> Observable.never<Any>() }),
        fake<IClientApplicationConfigurationProvider> { _, _ -> true },
        fake<WorkingHoursState> { _, _ -> true }
    ).apply {
        // Records the three start callbacks in calls, interleaved with what the fakes record.
        addStateListener(object : SessionInitializationListener {
            override fun onSessionInitializationStarted() { calls += "sessionStarted" }
            override fun onInteractionInitializationStarted() { calls += "interactionStarted" }
            override fun onTechnicalVerificationStarted() { calls += "technicalVerification" }
        })
    }

    @Test
    fun newSessionLeadsToTheInteractionSteps() {
        interactionSteps = Observable.just(InteractionStarter.InteractionState.TechnicalVerification,
            InteractionStarter.InteractionState.RequestingInteraction, InteractionStarter.InteractionState.WaitingForAgent,
            InteractionStarter.InteractionState.Finished)
        // Video with true as the second argument: the session flow runs, as prepare in calls
        // shows.
        controller().requestInteraction(InteractionType.Video, true)

        assertEquals(InteractionType.Video, type)
        assertEquals(InitializationStep.SESSION_INITIALIZED, state.currentStep)
        // Expected order: the session start callback, the session flow, the listener callbacks for
        // technical verification and interaction start, the interaction-started broadcast, then
        // the read of the stats configuration.
        assertEquals(listOf("sessionStarted", "prepare", "technicalVerification", "interactionStarted",
            "broadcastInteractionStarted", "stats.getInteractionStatsConfiguration"), calls)
        assertEquals(listOf<Any?>(InteractionNullObject), published)
    }

    @Test
    fun existingChatInteractionIsJoinedOrTheCustomerIsAsked() {
        // ChatWithCc makes the controller check for an existing interaction through the
        // InteractionCalls fake.
        mode = SessionFlowController.SessionMode.CcSessionMode.ChatWithCc
        existing = ExistingInteractionInfoDTO().apply { interactionExists = true; canJoinInteraction = true }
        controller().requestInteraction(InteractionType.Chat, true)
        // A joinable interaction is shown straight after the session flow, with none of the
        // interaction-step callbacks.
        assertEquals(listOf("sessionStarted", "prepare", "showInteractionView"), calls)

        calls.clear()
        existing = ExistingInteractionInfoDTO().apply { interactionExists = true; canJoinInteraction = false }
        controller().requestInteraction(InteractionType.Chat, true)
        // When joining is not allowed and joinAnswer is false, the navigator closes with
        // Disconnected_ClientForced right after the session flow.
        assertEquals(listOf("sessionStarted", "prepare", "closePelvitor", "closed ${InteractionStatusCode.Disconnected_ClientForced}"), calls)
    }

    @Test
    fun failuresReachTheErrorNotifierOrCloseTheConsultation() {
        val banned = PelvitorInitializingFlowController.CustomerBannedException()
        sessionResult = Completable.error(banned)
        controller().requestInteraction(InteractionType.Video, true)
        // A banned customer leaves the step at CANCELLED rather than UNINITIALIZED.
        assertEquals(InitializationStep.CANCELLED, state.currentStep)
        // Exactly one value is published: a failure event that pairs the exception with the
        // ClientBanned result.
        assertEquals(SessionInitializationFailedEvent(banned, result = CreateSessionResult.ClientBanned), published.single())

        calls.clear()
        published.clear()
        val failure = IllegalStateException("no media")
        interactionSteps = Observable.error(failure)
        // With false as the second argument, no prepare is recorded; the failure asserted below is
        // the one from the interaction steps.
        controller().requestInteraction(InteractionType.Video, false)
        // The error path calls the failed and error notifications on the recording fake, in that
        // order.
        assertEquals(listOf("sessionStarted", "onInteractionInitializationFailed", "onInteractionInitializationError"), calls)
        // The published ErrorInfo carries that same exception instance, since Throwable equality
        // is identity.
        assertEquals(failure, (published.single() as ErrorInfo).exception)
        // Unlike the banned case, a failed interaction returns the step to UNINITIALIZED.
        assertEquals(InitializationStep.UNINITIALIZED, state.currentStep)

        calls.clear()
        interactionSteps = Observable.error(PelvitorInteractionInitializer.TechnicalProblemsDeclinedException())
        controller().requestInteraction(InteractionType.Video, false)
        // A declined technical problem closes the consultation with Disconnected_ClientForced,
        // just as a non-joinable existing interaction does.
        assertTrue(calls.contains("closed ${InteractionStatusCode.Disconnected_ClientForced}"))
    }
}
