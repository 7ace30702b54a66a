/*
 * Decides which session mode the app runs in from five yes/no conditions, and answers flow
 * questions from that mode. Two subscriptions set up during construction keep the state current.
 * Interaction state events set sessionReloaded once the interaction moves from Initialized to
 * OnCall, and interaction type changes recompute the mode. selectSessionFlow also recomputes the
 * mode before passing it to the caller's selector, so the stored SessionStart matches the mode at
 * selection time. Until a mode is first computed it stays Uninitialized, so every mode check below
 * returns false.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow

import injection.config.AppScope
import app.interaction3.InteractionState
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorAppVisibilityState
import io.reactivex.Observable
import providers.SessionStart
import timber.log.Timber

/**
 * The state event stream is only subscribed in init and not stored; the other dependencies are
 * read again each time a check runs.
 */
@AppScope
internal class PelvitorSessionProvider(
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val sessionObject: ISessionObject,
    private val interactionTypeProvider: InteractionState,
    private val clientWindowStateController: ClientWindowStateController,
    interactionStateChangedEventStream: Observable<InteractionStateChangedEvent>,
    private val interactionObject: IInteractionObject,
) : SessionFlowController {

    private var sessionReloaded = false //is interaction initialized(not just authenticated)
    private var sessionMode: SessionMode = SessionMode.Uninitialized
    /**
     * Stays null until selectSessionFlow runs; getSessionFlow returns it as is.
     */
    private var sessionFlow: SessionStart? = null

    /**
     * Key of the mode table; as a data class, two instances with the same five flags are equal and
     * hash alike, which lets a freshly built criteria find its map entry.
     */
    data class ChatModeCriteria(
        val isAuthenticated: Boolean,
        val isNoWaitingChat: Boolean,
        val isCC: Boolean,
        val isAV: Boolean,
        val fromDeeplink: Boolean
    )

    /**
     * Covers all 32 combinations of the five flags, so getValue cannot miss. CcSessionMode values
     * appear only for authenticated users. Deeplink starts give ModeUnset except for authenticated
     * continuous chat that is not audio or video, which gives CcFromDeeplink. Example:
     * authenticated, no-waiting on, CC off, not AV, no deeplink gives NoWaiting; the same with
     * no-waiting off gives NonCc.
     */
    private val modeByCriteria = mapOf(
        //Authenticated: true, NoWaitingChat: true
        ChatModeCriteria(true, true, true, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, true, true, true, false) to SessionMode.CcSessionMode.AvWithCc,
        ChatModeCriteria(true, true, true, false, true) to SessionMode.CcSessionMode.CcFromDeeplink,
        ChatModeCriteria(true, true, true, false, false) to SessionMode.CcSessionMode.ChatWithCc,
        ChatModeCriteria(true, true, false, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, true, false, true, false) to SessionMode.NonCc,
        ChatModeCriteria(true, true, false, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, true, false, false, false) to SessionMode.NoWaiting,

        //Authenticated: true, NoWaitingChat: false
        ChatModeCriteria(true, false, true, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, false, true, true, false) to SessionMode.CcSessionMode.AvWithCc,
        ChatModeCriteria(true, false, true, false, true) to SessionMode.CcSessionMode.CcFromDeeplink,
        ChatModeCriteria(true, false, true, false, false) to SessionMode.CcSessionMode.ChatWithCc,
        ChatModeCriteria(true, false, false, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, false, false, true, false) to SessionMode.NonCc,
        ChatModeCriteria(true, false, false, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(true, false, false, false, false) to SessionMode.NonCc,

        //Authenticated: false, NoWaitingChat: true
        ChatModeCriteria(false, true, true, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, true, true, true, false) to SessionMode.NonCc,
        ChatModeCriteria(false, true, true, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, true, true, false, false) to SessionMode.NoWaiting,
        ChatModeCriteria(false, true, false, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, true, false, true, false) to SessionMode.NonCc,
        ChatModeCriteria(false, true, false, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, true, false, false, false) to SessionMode.NoWaiting,

        //Authenticated: false, NoWaitingChat: false
        ChatModeCriteria(false, false, true, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, false, true, true, false) to SessionMode.ModeUnset,
        ChatModeCriteria(false, false, true, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, false, true, false, false) to SessionMode.NonCc,
        ChatModeCriteria(false, false, false, true, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, false, false, true, false) to SessionMode.NonCc,
        ChatModeCriteria(false, false, false, false, true) to SessionMode.ModeUnset,
        ChatModeCriteria(false, false, false, false, false) to SessionMode.NonCc,
    )

    init {
        interactionStateChangedEventStream
            .subscribeWithDefaults { event ->
                val wasInteractionInitialized = event.oldState == InteractionObjectState.Initialized && event.currentState == InteractionObjectState.OnCall
                if (wasInteractionInitialized) {
                    this.sessionReloaded = true
                }
            }
        interactionTypeProvider.typeObservable.subscribeWithDefaults {
            // Recomputes only when the provider reports the type as changed, so repeated emissions
            // of the same type keep the current mode.
            if (interactionTypeProvider.isTypeChanged) {
                determineSessionMode()
            }
        }
    }

    private fun determineSessionMode() {
        // Configuration flags are read fresh on each call, so changed configuration shows up at
        // the next recompute. Audio and Video both count as AV; Chat does not.
        val criteria = ChatModeCriteria(
            isAuthenticated = sessionObject.isUserAuthenticated,
            isNoWaitingChat = isNoWaitingChatEnabled(),
            isCC = isContinuousChatEnabled(),
            isAV = interactionTypeProvider.type == InteractionType.Audio || interactionTypeProvider.type == InteractionType.Video ,
            fromDeeplink  = isStartedFromExternalCommunicator()
        )
        Timber.d("determineSessionMode, desired criteria for chat mode: $criteria")
        // Cannot throw, because the table holds every combination.
        val result = modeByCriteria.getValue(criteria)
        Timber.d("determineSessionMode: result:${result.label()}")
        sessionMode = result
    }

    private fun isContinuousChatEnabled(): Boolean = applicationConfigurationProvider.isContinuousChatEnabled()
    private fun isNoWaitingChatEnabled(): Boolean = applicationConfigurationProvider.isNoWaitingChatEnabled()
    private fun isStartedFromExternalCommunicator(): Boolean = applicationConfigurationProvider.isStartedFromExternalCommunicator()

    override fun getSessionMode(): SessionMode {
        return sessionMode
    }

    override fun selectSessionFlow(sessionFlowSelector: (SessionMode) -> SessionStart) {
        // Recomputing first means the selector sees the current authentication, configuration and
        // type, even if no type change was emitted since the last computation.
        determineSessionMode()
        sessionFlow = sessionFlowSelector(sessionMode)
        Timber.d("getSessionFlow, mode: $sessionMode, sessionFlow: $sessionFlow")
    }

    override fun canRunChatWithCc(): Boolean {
        // True only when the mode is NoWaiting and the current type is Chat; every CC mode returns
        // false here.
        return sessionMode == SessionMode.NoWaiting && isChatInteraction()
    }

    override fun isCcAvMode(): Boolean {
        // Matches the same two modes as CcSessionMode.isCcBased; AvWithCc is not included.
        return sessionMode == SessionMode.CcSessionMode.ChatWithCc || sessionMode == SessionMode.CcSessionMode.CcFromDeeplink
    }

    override fun canRunSummaryForNoWaiting(withForegroundAppCheck: Boolean): Boolean {
        // All five must hold: NoWaiting mode, a session id, the Initialized-to-OnCall transition
        // seen, the no-waiting interaction reported ended, and, if requested, the app in the
        // foreground.
        val initializedWithNoWaiting = sessionMode is SessionMode.NoWaiting
        // With withForegroundAppCheck false, this term is true whatever the visibility.
        val testedAppState = !withForegroundAppCheck || clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Foreground
        val result = initializedWithNoWaiting
                && sessionObject.sessionId != null
                && sessionReloaded
                && interactionObject.interactionNoWaitingHasEnded
                && testedAppState
        Timber.d("canRunSummaryForNoWaiting: $result, wasInteractionInitialized: $sessionReloaded, " +
                "session initialized with NoWaiting: ${sessionMode is SessionMode.NoWaiting}, " +
                "sessionId is not null: ${sessionObject.sessionId != null}, " +
                "interactionNoWaitingHasEnded: ${interactionObject.interactionNoWaitingHasEnded}," +
                "isActivityStarted: ${clientWindowStateController.appVisibilityState == PelvitorAppVisibilityState.Foreground}")
        return result
    }

    override fun isNoWaitingMode(): Boolean {
        return sessionMode is SessionMode.NoWaiting
    }

    override fun canInitializeFromDeeplink(): Boolean {
        Timber.d("canInitializeFromDeeplink isStartedFromExternalCommunicator: ${applicationConfigurationProvider.isStartedFromExternalCommunicator()} " +
                "and tokenIsExpired: ${sessionObject.tokenIsExpired}")
        // Does not depend on sessionMode; true only when the app was started from an external
        // communicator and the session token is not expired.
        return applicationConfigurationProvider.isStartedFromExternalCommunicator() && !sessionObject.tokenIsExpired
    }

    override fun getSessionFlow() = sessionFlow

    override fun isCcSessionMode(): Boolean {
        // True for all three CC modes, including AvWithCc.
        return sessionMode is SessionMode.CcSessionMode
    }

    override fun isUserAuthenticated(): Boolean {
        return sessionObject.isUserAuthenticated
    }

    override val isSessionStarted: Boolean
        get() = sessionReloaded

    /**
     * Reads the current type on each call.
     */
    fun isChatInteraction(): Boolean {
        return interactionTypeProvider.type == InteractionType.Chat
    }

}
