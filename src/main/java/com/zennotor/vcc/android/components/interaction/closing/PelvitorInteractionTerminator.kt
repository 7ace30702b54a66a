/*
 * Turns each closing trigger into an ordered shutdown of the current interaction. Event streams
 * subscribed in the constructor, the ClosingCallback answers and the inactivity timeout all lead
 * into closeInteraction, closeClientSideInteraction or cleanupSessionAndClosePelvitor. On the full
 * path, the server is first asked to terminate when the reason and the interaction state call for
 * it. The interaction is then marked Finishing, stats and media are stopped, feature components
 * are unsubscribed and the shared interaction state is reset. Last, closePelvitorOrRestartSession
 * picks between closing Pelvitor, showing the summary and restarting the session. A trigger that
 * arrives while the interaction is already finishing skips the media teardown.
 */
package com.zennotor.vcc.android.components.interaction.closing

import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityListener
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import com.zennotor.vcc.android.components.initializing.InitializingComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.android.interaction.transfer.TransferController
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.rest.InteractionClosingReason
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.events.EventsSubscriber
import com.zennotor.vcc.shared.events.InteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import app.provider.impl.InteractionController
import app.empty.EmptyHolder as ExternalSessionTerminatedEvent
import app.empty.InteractionClosingEvent
import interaction.state.InteractionStateHolder
import app.interaction3.InteractionState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import factory.ApplicationNavigatorProvider
import injection.config.AppScope
import app.sync.SafeThreadFactory2
import timber.log.Timber

/**
 * Ends an interaction and then closes Pelvitor, shows the summary or restarts the session. Closing
 * can start from event streams, ClosingCallback answers or the inactivity timeout.
 */
@AppScope
class PelvitorInteractionTerminator(
    private val interactionCallsProvider: InteractionCalls,
    private val interactionObject: IInteractionObject,
    private val safeThreadFactory: SafeThreadFactory2,
    channelsReconnectEventsProvider: ChannelsReconnectEventsProvider,
    externalSessionTerminatedEventStream: Observable<ExternalSessionTerminatedEvent>,
    interactionClosingEventStream: Observable<InteractionClosingEvent>,
    channelErrorEventStream: Observable<ChannelErrorEvent>,
    private val initializationStateProvider: InitializationStateProvider,
    interactionStateProvider: InteractionStateHolder,
    interactionTypeProvider: InteractionState,
    initializationFlowController: InitializingFlowController,
    interactionMediaTerminator: InteractionMediaTerminator,
    private val sessionObject: ISessionObject,
    applicationNavigatorGetter: ApplicationNavigatorProvider,
    holdController: InteractionHoldController,
    upgradeController: UpgradeController,
    transferController: TransferController,
    presentationController: PresentationController,
    presentationChatController: ChatPresentationController,
    private val conferenceComponent: ConferenceComponent,
    private val initializingComponent: InitializingComponent,
    private val previewCacheManager: PreviewCacheManager,
    userInactivityMonitor: UserInactivityManager,
    olpComponent: MivoZaComponent,
    kycComponent: KycComponent,
    sessionProvider: SessionFlowController,
    sessionTerminator: SessionTerminator,
    externalAppCommunicationApi: ExternalAppCommunicationApi,
    screenSharingComponent: ScreenSharingManager,
    sessionCallbackComponent: SessionCallbackComponent,
    braviNoComponent: BraviNoManager,
    private val interactionEventAggregator: InteractionEventAggregator,
    private val interactionStatsAggregator: InteractionStatsAggregator,
) : ClosingCallback, UserInactivityListener {

    // Stored in the init block rather than as constructor properties. The Rx lambdas there read
    // these fields only when an event arrives, after observeOn has moved delivery to the main
    // thread.
    private val userInactivityMonitor: UserInactivityManager
    private val initializationFlowController: InitializingFlowController
    private val interactionStateProvider: InteractionStateHolder
    private val interactionTypeProvider: InteractionState
    private val interactionMediaTerminator: InteractionMediaTerminator
    private val applicationNavigatorProvider: ApplicationNavigatorProvider
    private val sessionProvider: SessionFlowController
    private val sessionTerminator: SessionTerminator
    private val externalAppCommunicationApi: ExternalAppCommunicationApi
    private val sessionCallbackComponent: SessionCallbackComponent
    // The ten feature components whose event subscriptions are dropped in
    // cleanupAfterInteractionClosing. A component added to the interaction needs to be listed
    // here, or it keeps receiving events after the interaction has closed.
    private val eventsSubscribers: List<EventsSubscriber> = listOf(
        initializingComponent,
        holdController,
        upgradeController,
        transferController,
        presentationController,
        presentationChatController,
        olpComponent,
        kycComponent,
        screenSharingComponent,
        braviNoComponent
    )

    // Every subscription is delivered on the Android main thread, so the closing logic below runs
    // there unless a later Rx step moves it.
    init {
        // A failed channel reconnect goes straight to the client-side close with
        // Disconnected_Technical. It skips the server-terminate step, since
        // disconnectFromInteractionIfNeeded would return a no-op for that code anyway.
        channelsReconnectEventsProvider.channelsReconnectFailedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { closeClientSideInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_Technical)) }

        // The event is passed on unchanged. onExternalSessionTerminatedEvent decides whether it
        // still matters.
        externalSessionTerminatedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onExternalSessionTerminatedEvent(it) }

        // Closing events from outside are wrapped in a ClosingReasonInfo and run through the full
        // closeInteraction decision.
        interactionClosingEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleExternalInteractionClosingEvent(it) }

        // Unlike the reconnect failure, a channel error goes through closeInteraction, so it may
        // wait for a running initialization before tearing down.
        channelErrorEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { closeInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_Technical)) }

        // A second subscriber to the same reconnect-failed stream. Besides the close above, it
        // tells the navigator's controller, which is looked up through pelvitorController at the
        // moment of each event.
        channelsReconnectEventsProvider.channelsReconnectFailedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { pelvitorController.notifyReconnectFailed() }

        this.initializationFlowController = initializationFlowController
        this.interactionStateProvider = interactionStateProvider
        this.interactionTypeProvider = interactionTypeProvider
        this.interactionMediaTerminator = interactionMediaTerminator
        this.applicationNavigatorProvider = applicationNavigatorGetter
        this.sessionProvider = sessionProvider
        this.sessionTerminator = sessionTerminator
        this.userInactivityMonitor = userInactivityMonitor
        // Registers for onUserInactivityTimeElapsed. The registration is undone only through
        // stopInactivityMonitor, which clears the manager.
        this.userInactivityMonitor.addUserInactivityListener(this)
        this.externalAppCommunicationApi = externalAppCommunicationApi
        this.sessionCallbackComponent = sessionCallbackComponent
    }

    /**
     * 1. Closes audio/video chat
     * 2. Terminates interaction based on [ClosingReasonInfo]
     */
    private fun closeClientSideInteraction(closingReasonInfo: ClosingReasonInfo) {
        // The closing reason is passed on as is. The status code recorded on the interaction comes
        // from this first call; later calls are ignored once the interaction is finishing.
        Timber.d("closeClientSideInteractionLogic: closingReasonInfo: $closingReasonInfo")
        closeChatInteraction(closingReasonInfo)
    }

    // Chooses how much to tear down based on how far initialization has got.
    private fun closeInteraction(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("closeInteraction closingReasonInfo:$closingReasonInfo")
        when {
            // The Boolean infix or does not short-circuit, so all three flags are read every time.
            // Any of them being true means there may be a server-side interaction to end.
            initializationStateProvider.isCustomerPartyInitialized.or(initializationStateProvider.isCompleted).or(initializationStateProvider.isCancelled) -> {
                // doFinally runs after the disconnect completes, fails or is disposed. The
                // client-side close therefore happens even when the server terminate call errors.
                disconnectFromInteractionIfNeeded(closingReasonInfo).doFinally { closeClientSideInteraction(closingReasonInfo) }
                    .subscribeCompletableWithDefaults()
            }
            // Closing in the middle of initialization is deferred until the flow controller says
            // it can be cancelled.
            initializationStateProvider.isInitializationInProgress -> { waitForInitializationCancelReady(closingReasonInfo) }
            else -> {
                // Nothing has been initialized, so the session is ended without media teardown or
                // interaction cleanup.
                terminateSession()
                closePelvitorOrRestartSession(closingReasonInfo)
            }
        }
    }


    // The error callback comes first and the success callback second. On a media error the local
    // cleanup still runs, but closePelvitorOrRestartSession is not called, so Pelvitor stays open.
    private fun closeInteractionMedia(closingReasonInfo: ClosingReasonInfo) {
        interactionMediaTerminator.terminateMedia().subscribeOn(Schedulers.io()).subscribeSingle(
            {
                Timber.e(
                    it,
                    "closeClientSideInteractionLogic: interaction media closing error"
                )
                // Subscribers are unsubscribed and state is reset even when media could not be
                // stopped.
                cleanupAfterInteractionClosing()
            },
            {
                Timber.d("closeClientSideInteractionLogic: media terminated successfully")
                // Cleanup comes before the close or restart decision, so a restarted session
                // starts from the reset NonInitialized state.
                cleanupAfterInteractionClosing()
                closePelvitorOrRestartSession(closingReasonInfo)
            })
    }

    // Branch order matters because the first match wins. ccCloseReason is only consulted for an
    // active chat-with-CC session. Example: Disconnected_Timeout in ChatWithCc with a session id
    // closes Pelvitor. Disconnected_Technical with the navigator ready restarts the session.
    private fun closePelvitorOrRestartSession(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("closePelvitorOrRestartSession closingReasonInfo:$closingReasonInfo")

        // Read once for the log below. The branch decisions use the other snapshots taken here.
        val interactionType = interactionTypeProvider.type
        val isCCEnabledAndActive =
            sessionProvider.getSessionMode() is SessionMode.CcSessionMode.ChatWithCc
        // A null or empty session id counts as no session.
        val isSessionInitialized = !sessionObject.sessionId.isNullOrEmpty()
        val isChatReady = applicationNavigatorProvider.isInitialized
        val isCompleted = initializationStateProvider.isCompleted
        // True only for the five client-side or timeout codes listed. Any other code, such as
        // Disconnected_Technical, gives false.
        val ccCloseReason =
            when (closingReasonInfo.statusCode) {
                InteractionStatusCode.Disconnected_ClientForced,
                InteractionStatusCode.Disconnected_SessionExpiration,
                InteractionStatusCode.Disconnected_ClientInactivity,
                InteractionStatusCode.Disconnected_Timeout,
                InteractionStatusCode.Disconnected_SecondInteraction -> {
                    true
                }
                else -> {
                    false
                }
            }

        Timber.d(
            "closePelvitorOrRestartSession: statusCode: ${closingReasonInfo.statusCode} interactionType: $interactionType, isCCEnabledAndActive: $isCCEnabledAndActive, isSessionInitialized: $isSessionInitialized, sessionMode: ${sessionProvider.getSessionMode()}"
        )
        when {
            //closing by invitation, routing error or failed initialization
            closingReasonInfo.isInvitation() || closingReasonInfo.isRoutingUnavailable() || closingReasonInfo.isInitializationFailed() -> {
                Timber.d("closePelvitorOrRestartSession: closing by invitation, routing error or initialization failed reason")
                cleanupSessionAndClosePelvitor(closingReasonInfo)
            }
            //session not initialized, end it and move to disconnect
            !isSessionInitialized -> {
                Timber.d("closePelvitorOrRestartSession: session init not completed, cleaning up session and closing")
                cleanupSessionAndClosePelvitor(closingReasonInfo)
                stopInactivityMonitor()
            }
            //NWC session mode
            sessionProvider.getSessionMode() is SessionMode.NoWaiting -> {
                when {
                    sessionProvider.canRunSummaryForNoWaiting(true) -> {
                        Timber.d("closePelvitorOrRestartSession: NWC - run summary")
                        closePelvitorWithSummary(closingReasonInfo)
                    }
                    else -> {
                        Timber.d("closePelvitorOrRestartSession: NWC - close without summary")
                        cleanupSessionAndClosePelvitor(closingReasonInfo)
                    }
                }
                stopInactivityMonitor()
            }
            //not a chat with CC session
            !isCCEnabledAndActive -> {
                when {
                    // If initialization never completed, Pelvitor is closed without a reason and
                    // without the broadcast, and the inactivity monitor is left running.
                    !isCompleted -> {
                        Timber.d("closePelvitorOrRestartSession: initialization stopped, cleaning up")
                        terminateSession()
                        pelvitorController.closePelvitor()
                    }
                    else -> {
                        Timber.d("closePelvitorOrRestartSession: proceed to summary")
                        closePelvitorWithSummary(closingReasonInfo)
                        stopInactivityMonitor()
                    }
                }
            }
            //close this customer from pelvitor on the reasons listed above
            (isCCEnabledAndActive && ccCloseReason) -> {
                Timber.d("closePelvitorOrRestartSession: closing CC")
                cleanupSessionAndClosePelvitor(closingReasonInfo)
                stopInactivityMonitor()
            }
            //initialization failed, close without summary
            (closingReasonInfo.statusCode == InteractionStatusCode.Initialization_Failed) -> {
                Timber.d("closePelvitorOrRestartSession: closing CC")
                cleanupSessionAndClosePelvitor(closingReasonInfo)
                stopInactivityMonitor()
            }
            //chat is not ready to restart initialization
            (!isChatReady) -> {
                Timber.d("closePelvitorOrRestartSession: closing CC")
                cleanupSessionAndClosePelvitor(closingReasonInfo)
                stopInactivityMonitor()
            }
            //restart the session in chat with CC
            else -> {
                Timber.d("closePelvitorOrRestartSession: restarting session")
                // Example: Disconnected_NewEngagementTabSwitch in ChatWithCc, with a session id
                // and the navigator ready, gives ccCloseReason false and falls through to
                // restartSession(true). Disconnected_Technical under the same conditions gives
                // restartSession(false).
                restartSession(if (closingReasonInfo.statusCode == InteractionStatusCode.Disconnected_NewEngagementTabSwitch) true else false)
            }
        }
    }

    // Resolves to a Completable that either asks the server to terminate or completes at once. In
    // both cases the caller's doFinally goes on to the client-side close.
    private fun disconnectFromInteractionIfNeeded(closingReasonInfo: ClosingReasonInfo): Completable {
        Timber.d("disconnectFromInteractionIfNeeded: closingReasonInfo: $closingReasonInfo")
        // Only three status codes map to a server closing reason. Example: Disconnected_Technical
        // maps to null, so no terminate request is sent.
        val terminationForcedByClientReason: InteractionClosingReason? = when (closingReasonInfo.statusCode){
            InteractionStatusCode.Disconnected_ClientForced -> InteractionClosingReason.ClientForced
            InteractionStatusCode.Disconnected_SessionExpiration -> InteractionClosingReason.SessionManagementTimeout
            InteractionStatusCode.Disconnected_ClientInactivity -> InteractionClosingReason.ClientInactivity
            else -> {
                Timber.w("disconnectFromInteractionIfNeeded: requesting call terminate with invalid status: ${closingReasonInfo.statusCode}, ignoring")
                null
            }
        }

        // isDisconnectNotJustified is evaluated first, so its log line is written even when the
        // reason is null.
        if (isDisconnectNotJustified() || terminationForcedByClientReason == null) {
            Timber.w("disconnectFromInteraction: disconnect with reason $closingReasonInfo: unnecessary")
            return Completable.complete()
        }

        // The terminate request is sent only for a mapped reason, an interaction that is connected
        // or initializing and not finishing, and a shouldDisconnectFromServer result of true.
        return if (shouldDisconnectFromServer()) {
            interactionCallsProvider.terminateInteraction(terminationForcedByClientReason)
        } else {
            Completable.complete()
        }
    }

    // Not cached. Each access asks the provider again, so this must only be read once the
    // navigator is available, as cleanupSessionAndClosePelvitor checks with isInitialized.
    private val pelvitorController: InteractionController
        get() = applicationNavigatorProvider.get()

    private fun handleExternalInteractionClosingEvent(interactionClosingEvent: InteractionClosingEvent) {
        Timber.d("handleExternalInteractionClosingEvent interactionClosingEvent:$interactionClosingEvent")
        closeInteraction(ClosingReasonInfo(interactionClosingEvent))
    }

    private fun isDisconnectNotJustified(): Boolean {
        // && binds tighter than ||. The result is true when the interaction is NonInitialized with
        // no initialization in progress, or whenever the interaction is already finishing.
        // Example: NonInitialized while initializing, and not finishing, gives false, so a
        // disconnect may be sent.
        val isNotConnected =
            interactionStateProvider.state == InteractionObjectState.NonInitialized &&
                    !initializationStateProvider.isInitializationInProgress ||
                    interactionObject.isInteractionAboutFinishing
        Timber.d("isDisconnectNotJustified:$isNotConnected -> interactionStateProvider.state:${interactionStateProvider.state}, initializationStateProvider.isInitializing:${initializationStateProvider.isInitializationInProgress}")
        return isNotConnected
    }

    private fun isInteractionIdNullOrEmpty(): Boolean {
        val isNullOrEmpty = interactionObject.interactionId.isNullOrEmpty()
        Timber.d("isInteractionIdNullOrEmpty:$isNullOrEmpty")
        return isNullOrEmpty
    }

    private fun isUncaughtTimeoutExceptionThrown(): Boolean {
        // True only when the throwable recorded by the thread factory's listener is a
        // TimeoutException. Any other recorded throwable, or none, gives false.
        val isUncaughtException =
            safeThreadFactory.threadThrowableListener.internalThrowableInfo != null &&
                    safeThreadFactory.threadThrowableListener.internalThrowableInfo is TimeoutException
        Timber.d("isUncaughtTimeoutExceptionThrown:$isUncaughtException -> internalThrowableInfo:${safeThreadFactory.threadThrowableListener.internalThrowableInfo}")
        return isUncaughtException
    }

    private fun onExternalSessionTerminatedEvent(event: ExternalSessionTerminatedEvent) {
        Timber.d("onExternalSessionTerminatedEvent event:$event")
        // An interaction that is already finishing ignores the event. Otherwise the session
        // expiration is closed client-side only, without a server terminate request.
        if (interactionObject.isInteractionAboutFinishing) return
        Timber.w("onExternalSessionTerminatedEvent, event: $event")
        closeClientSideInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_SessionExpiration))
    }

    private fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("quitToSummary: closingReasonInfo: $closingReasonInfo")
        // Hands the reason to the navigator's controller, which shows the summary. No session
        // termination happens here.
        pelvitorController.closePelvitorWithSummary(closingReasonInfo)
    }

    /**
     * Resets the interaction state to [InteractionObjectState.NonInitialized] and clears consultant
     * information; in NWC mode with a known interaction id the interaction is marked as ended first.
     */
    private fun resetInteractionObjectState() {
        Timber.d("resetInteractionObjectState")
        if(sessionProvider.getSessionMode() is SessionMode.NoWaiting && !isInteractionIdNullOrEmpty()){
            interactionObject.nwcInteractionHasEnded()
        }
        interactionStateProvider.setState(InteractionObjectState.NonInitialized)
        interactionObject.resetConsultantInformation()
        // Sent on every reset, after the state is set to NonInitialized and the consultant
        // information is cleared.
        externalAppCommunicationApi.broadcastInteractionStopped()
    }

    private fun restartSession(isTabSwitchReason: Boolean) {
        Timber.d("restartSession")
        // The component handles the restart. The flag is true only for a tab-switch closing
        // reason.
        initializingComponent.restartSession(isTabSwitchReason)
    }

    /**
     * Returns `false` after an uncaught timeout exception or when the interaction id is missing;
     * otherwise `false` only for a non-audio/video interaction in a CC session mode.
     */
    private fun shouldDisconnectFromServer(): Boolean {
        Timber.d("shouldDisconnectFromServer")
        if (isUncaughtTimeoutExceptionThrown()) {
            Timber.w("shouldDisconnectFromServer: false, because application has thrown uncaught exception")
            return false
        }
        if (isInteractionIdNullOrEmpty()) {
            Timber.w("shouldDisconnectFromServer: false, because interaction id is null or empty")
            return false
        }

        // Example: an Audio or Video interaction gives true in any session mode. A chat-type
        // interaction gives true only when the session mode is not a CcSessionMode.
        val shouldTerminate =
            interactionObject.interactionType == InteractionType.Audio ||
                    interactionObject.interactionType == InteractionType.Video ||
                    sessionProvider.getSessionMode() !is SessionMode.CcSessionMode
        Timber.d("shouldDisconnectFromServer: shouldTerminate: $shouldTerminate")
        return shouldTerminate
    }

    private fun stopInactivityMonitor() {
        Timber.d("stopInactivityMonitor")
        // Clears the manager that this object registered with in init.
        userInactivityMonitor.clear()
    }

    // When checkInteractionPossible yields true, the step is marked CANCELLED and closeInteraction
    // runs again. When it yields false or fails, Pelvitor is closed with Disconnected_Technical
    // and the original reason is dropped.
    private fun waitForInitializationCancelReady(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("waitForInitializationCancelReady closingReasonInfo:$closingReasonInfo")
        // Error callback first, success callback with the Boolean second. Both failure paths
        // replace the caller's reason with Disconnected_Technical.
        initializationFlowController.checkInteractionPossible()
            .subscribeSingle({
                Timber.e(it, "waitForInitializationCancelReady: error while waiting")
                cleanupSessionAndClosePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_Technical))
            }, {
                if (it) {
                    Timber.d("waitForInitializationCancelReady: cancellation possible, proceeding")
                    // Set before closeInteraction is re-entered, because that call picks its
                    // branch from initializationStateProvider. If the state still reported
                    // initialization in progress, the call would come back here.
                    initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.CANCELLED)
                    closeInteraction(closingReasonInfo)
                } else {
                    Timber.e("waitForInitializationCancelReady: initialization was not finished properly to close interaction")
                    cleanupSessionAndClosePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_Technical))
                }
            })
    }

    // Called from both callbacks of closeInteractionMedia, so it runs once per media teardown
    // whatever the outcome.
    private fun cleanupAfterInteractionClosing() {
        Timber.d("cleanupAfterInteractionClosing")
        eventsSubscribers.forEach { it.unsubscribeEvents() }
        // Set to Finished and then, inside resetInteractionObjectState, to NonInitialized in the
        // same call. Code reading the state afterwards sees NonInitialized.
        interactionStateProvider.setState(InteractionObjectState.Finished)
        previewCacheManager.clearPreviews()
        // The session callback component is also stopped in onAccepted, so it may be stopped twice
        // on that path.
        sessionCallbackComponent.stop(true)
        resetInteractionObjectState()
    }

    private fun cleanupSessionAndClosePelvitor(closingReasonInfo: ClosingReasonInfo) {
        Timber.d("cleanupSessionAndClosePelvitor: closingReasonInfo: $closingReasonInfo")
        // Runs in the background and is not waited for. The Pelvitor close and the broadcast below
        // go ahead at once.
        terminateSession()
        // The navigator may not be initialized yet, for example when closing before chat opened.
        // broadcastClosedSuccessfully is sent either way.
        if (applicationNavigatorProvider.isInitialized) {
            pelvitorController.closePelvitor(closingReasonInfo)
        }
        externalAppCommunicationApi.broadcastClosedSuccessfully()
    }

    private fun terminateSession() {
        Timber.d("cleanupSessionClosed")
        // Fire and forget on the io scheduler. Errors are left to
        // subscribeCompletableWithDefaults, and no caller can wait for the result.
        sessionTerminator
            .terminate()
            .subscribeOn(Schedulers.io())
            .subscribeCompletableWithDefaults()
    }

    private fun closeChatInteraction(closingReasonInfo: ClosingReasonInfo) {
        // Cleared on every call, even when the interaction is already finishing and the rest is
        // skipped.
        conferenceComponent.clear()
        if (!interactionObject.isInteractionAboutFinishing) {
            // The status code is recorded before the Finishing state is set, so readers of the
            // state can already see the reason.
            interactionObject.interactionStatusCode = closingReasonInfo.statusCode
            interactionStateProvider.setState(InteractionObjectState.Finishing)
            // Media teardown waits for stats collection to stop, but runs whether stopping
            // succeeds or fails.
            interactionStatsAggregator.stop()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    closeInteractionMedia(closingReasonInfo)
                }, {
                    closeInteractionMedia(closingReasonInfo)
                })

            //Stops CPU, memory and GC status logging
            DeviceInfoHelper.stopPrintingCpuAndMemoryAndGcStatus()
        } else {
            Timber.w("closeClientSideInteractionLogic: requesting interaction closing, but interaction is already finishing or finished")
        }
    }

    override fun onAccepted() {
        Timber.d("closeSessionExpired")
        // Goes through the full closeInteraction path with SessionExpiration, which maps to the
        // SessionManagementTimeout server reason.
        closeInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_SessionExpiration))
        sessionCallbackComponent.stop(true)
    }

    override fun onDismissed() {
        Timber.d("closeClientForced")
        // ClientForced maps to the ClientForced server reason, so a terminate request may be sent
        // before the client-side close.
        closeInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientForced))
    }

    override fun onFailed() {
        Timber.d("closeSummary")
        // Skips server disconnect, media teardown and interaction cleanup, and only ends the
        // session and closes Pelvitor.
        cleanupSessionAndClosePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientForced))
    }

    override fun onUserInactivityTimeElapsed() {
        Timber.d("onUserInactivityTimeElapsed sessionMode:${sessionProvider.getSessionMode()}")
        // Inactivity ends the interaction only in NoWaiting mode. In other modes the timeout is
        // ignored. The check uses equality here, while the other code uses an is check.
        if (sessionProvider.getSessionMode() == SessionMode.NoWaiting) {
            this.closeInteraction(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientInactivity))
        }
    }
}
