/*
 * Builds a PelvitorInteractionInitializer whose fakes read mutable fields at call time. The fields
 * are open for working hours, blockVp8 and engine for the VP8 check, and problems and type for the
 * technical verification. Each scenario changes fields and builds a new initializer.
 * requestInteraction returns an Observable of InteractionStarter states, checked with test() after
 * the IO and main-thread schedulers are trampolined. Side effects land in objectStates, from the
 * state holder, and in calls, where event groups record their name on subscribeEvents and other
 * fakes record prefixed method names.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.interaction

import app.config2.WorkingHoursState
import app.config4.InteractionConfig
import app.interaction3.InteractionState
import app.pelvitor.PelvitorConfiguration
import app.provider.impl.InteractionController
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter.InteractionState.Finished
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter.InteractionState.RequestingInteraction
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter.InteractionState.TechnicalVerification
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter.InteractionState.WaitingForAgent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationComponent
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationResults
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.interaction.TechnicalProblem
import factory.ApplicationNavigatorProvider
import interaction.state.InteractionStateHolder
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

/**
 * Requesting an interaction: working hours, then the technical verification (VP8 may be blocked, problems
 * may be declined), then the interaction is created, its media started and the interaction view shown.
 */
class PelvitorInteractionInitializerTest {

    private val state = DefaultInitializationStateProvider()
    /**
     * Every argument given to the interaction state holder, in order.
     */
    private val objectStates = mutableListOf<InteractionObjectState>()
    /**
     * Names recorded by the event groups, by the prefixed interaction, conference and callbacks
     * fakes, and by the navigator.
     */
    private val calls = mutableListOf<String>()
    private var type = InteractionType.Chat
    /**
     * The working-hours answer; false makes the request fail before verification.
     */
    private var open = true
    private var blockVp8 = false
    /**
     * Media engine reported by the verification; the only block exercised here is Vp8Wss together
     * with blockVp8.
     */
    private var engine = ClientMediaEngine.WebRtcUdp
    /**
     * Problems reported by the verification; a non-empty list together with the Video type leads
     * to the declined case.
     */
    private var problems = emptyList<TechnicalProblem>()

    @Before
    fun schedulers() {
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
     * Positional configuration handed to the initializer; both tests use the same values, with
     * Chat as the configured type.
     */
    private val config = InteractionConfig(PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Chat, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    ))

    /**
     * The fake records the group name only when subscribeEvents is called, so calls shows the
     * order in which each event group is subscribed; every call returns null.
     */
    private inline fun <reified T> events(name: String): T = fake { method, _ -> if (method == "subscribeEvents") calls += name; null }

    /**
     * A new initializer is built for each scenario. The verification fake builds its result from
     * engine and problems when called. The configuration fake answers blockVp8 to that getter and
     * 30 to every other one. InteractionCalls always returns an empty summary, the user interactor
     * answers false to everything, and the working-hours fake returns open.
     */
    private fun initializer() = PelvitorInteractionInitializer(
        state,
        fake<InteractionStateHolder> { _, args -> objectStates += args[0] as InteractionObjectState; null },
        fake<InteractionState> { _, _ -> type },
        fake<TechnicalVerificationComponent> { _, _ ->
            Single.just(TechnicalVerificationResults(NetworkDiagnosticResults().apply { clientMediaEngine = engine }, problems))
        },
        fake(),
        dagger.Lazy {
            // Created only when the Lazy is read; initializeAgentMedia yields true, and any other
            // media call yields the WaitingForAgent state.
            fake<InteractionMediaInitializer> { name, _ ->
                if (name == "initializeAgentMedia") Single.just(true) else Single.just(WaitingForAgent)
            }
        },
        fake<IClientApplicationConfigurationProvider> { name, _ -> if (name == "blockVp8") blockVp8 else 30 },
        fake<InteractionCalls> { _, _ -> Single.just(InteractionSummaryDTO()) },
        Observable.never(),
        fake<InitializationUserInteractorHolder> { _, _ -> fake<InitializationUserInteractor> { _, _ -> Single.just(false) } },
        fake { name, _ -> calls += "interaction.$name"; null },
        fake(),
        events("hold"), events("upgrade"), events("transfer"), events("presentation"), events("presentationChat"),
        fake { name, _ -> calls += "conference.$name"; null },
        fake<WorkingHoursState> { _, _ -> open },
        events("olp"), events("kyc"),
        object : ApplicationNavigatorProvider {
            // Navigator method names go into calls without a prefix, for example
            // showInteractionView.
            override fun get(): InteractionController = fake { name, _ -> calls += name; null }
            override val isInitialized = true
        },
        fake<SessionFlowController> { _, _ -> SessionFlowController.SessionMode.NonCc },
        events("screenSharing"),
        fake { name, _ -> calls += "callbacks.$name"; null },
        events("bravino"),
        config,
        fake(),
        fake()
    )

    @Test
    fun chatInteractionIsCreatedAndShown() {
        initializer().requestInteraction("Hello").test()
            .assertValues(TechnicalVerification, RequestingInteraction, WaitingForAgent, Finished).assertComplete()
        // After Finished, the shared step stays at INTERACTION_INITIALIZATION.
        assertEquals(InitializationStep.INTERACTION_INITIALIZATION, state.currentStep)
        assertEquals(listOf(InteractionObjectState.InitializationInProgress, InteractionObjectState.Initialized,
            InteractionObjectState.OnCall), objectStates)
        // Expected order: conference and interaction setup, the callbacks stop, the event
        // subscriptions, the interaction view, then the screen sharing and bravino subscriptions
        // after it.
        assertEquals(listOf("conference.initialize", "interaction.initialize", "callbacks.stop", "hold", "upgrade", "transfer", "presentation",
            "presentationChat", "olp", "kyc", "showInteractionView", "screenSharing", "bravino"), calls)
    }

    @Test
    fun closedChannelBlockedVp8AndDeclinedProblemsStopTheRequest() {
        open = false
        // Outside working hours the request fails before emitting TechnicalVerification.
        initializer().requestInteraction(null).test().assertNoValues()
            .assertError(PelvitorInteractionInitializer.ChannelOutOfWorkingHoursException::class.java)

        open = true
        blockVp8 = true
        engine = ClientMediaEngine.Vp8Wss
        // A blocked VP8 engine fails after TechnicalVerification has been emitted, so exactly that
        // one value comes before the error.
        initializer().requestInteraction(null).test().assertValue(TechnicalVerification)
            .assertError(PelvitorInteractionInitializer.TechnicalVerificationVp8blockedException::class.java)

        blockVp8 = false
        type = InteractionType.Video
        problems = listOf(TechnicalProblem.SLOW_NETWORK)
        // A Video request with a slow network asks the customer, and the interactor fake's false
        // answer declines the problems.
        initializer().requestInteraction(null).test()
            .assertError(PelvitorInteractionInitializer.TechnicalProblemsDeclinedException::class.java)
        // None of the three failures reached the state holder.
        assertTrue(objectStates.isEmpty())
    }
}
