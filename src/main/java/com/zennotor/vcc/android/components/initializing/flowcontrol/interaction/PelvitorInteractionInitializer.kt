/*
 * Runs the client-side start of an interaction as one Rx stream of InteractionState values: it
 * checks working hours and the meeting, runs technical verification, creates the interaction on
 * the server, waits for media, then wires up the in-call controllers and shows the interaction
 * view. The stream emits TechnicalVerification, then RequestingInteraction, then the media-ready
 * state, and finally Finished. Any failed step ends the stream with one of the nested exception
 * types. cancel() sets a flag that each later step checks, so a cancel stops the flow at the next
 * checkpoint rather than at once. The verification results, the timer handles and that flag are
 * mutable state shared by these steps.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.interaction

import com.zennotor.util.Action0
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter.InteractionState
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode.CcSessionMode
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationComponent
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationResults
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent as ScreenSharingManager
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer as MediaInitializer
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.android.interaction.transfer.TransferController
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.rest.ClientMediaEngine
import com.zennotor.vcc.android.rest.ExtendConnectionPreferenceDTO
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import app.config4.InteractionConfig
import factory.ApplicationNavigatorProvider
import dagger.Lazy as Supplier
import interaction2.InteractionInitializationWithInitialMessageFinished
import interaction.state.InteractionStateHolder
import app.interaction3.InteractionState as InteractionTypeProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.misavio.MeetingInfoSource
import app.provider.impl.InteractionController
import injection.config.AppScope
import timber.log.Timber
import app.config2.WorkingHoursState

/**
 * One instance per app scope, so the mutable fields below carry over between requests;
 * requestInteraction resets only cancelRequested.
 */
@AppScope
class PelvitorInteractionInitializer(
    private val initializationStateProvider: InitializationStateProvider,
    private val interactionStateProvider: InteractionStateHolder,
    private val interactionTypeProvider: InteractionTypeProvider,
    private val technicalVerificationComponent: TechnicalVerificationComponent,
    private val mediaAvailabilityComponent: MediaAvailabilityContract,
    private val mediaInitializer: Supplier<MediaInitializer>,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val interactionCallsProvider: InteractionCalls,
    private val interactionStateChangedEventStream: Observable<InteractionStateChangedEvent>,
    private val userInteractorProvider: InitializationUserInteractorHolder,
    private val interactionObject: IInteractionObject,
    private val clientOperationService: IClientOperationService,
    private val holdController: InteractionHoldController,
    private val upgradeController: UpgradeController,
    private val transferController: TransferController,
    private val presentationController: PresentationController,
    private val presentationChatController: ChatPresentationController,
    private val conferenceComponent: ConferenceComponent,
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val olpComponent: MivoZaComponent,
    private val kycComponent: KycComponent,
    private val applicationNavigatorGetter: ApplicationNavigatorProvider,
    private val sessionProvider: SessionFlowController,
    private val screenSharingComponent: ScreenSharingManager,
    private val sessionCallbackComponent: SessionCallbackComponent,
    private val braviNoComponent: BraviNoManager,
    private val interactionConfig: InteractionConfig,
    private val meetingInfoProvider: MeetingInfoSource,
    private val interactionEventAggregator: IInteractionEventAggregator
) :
    InteractionStarter {

    // Holds the subscription made by subscribeToServerReadyState, which moves the initialization
    // step to COMPLETED.
    private var serverReadyDisposable: Disposable? = null
    // Runs only for video requests; it is disposed once createInteraction succeeds, so the prompt
    // only appears while the server request is still pending.
    private var connectionPreferenceTimer: Disposable? = null
    // Set in checkIsTechnicalVerificationPassed before any later step reads it, which is why the
    // later `!!` uses hold on this path.
    private var technicalVerificationResults: TechnicalVerificationResults? = null
    private var pendingDisposable: Disposable? = null
    // Read between the async stages; once true, the next checkpoint ends the stream with
    // UserInterruptedInitializationException.
    private var cancelRequested: Boolean = false

    // The concatenated verification stream is built when this method is called, not when it is
    // subscribed, so the TECHNICAL_VERIFICATION transition and the verification start happen at
    // call time.
    override fun requestInteraction(initialMessage: String?): Observable<InteractionState> {
        // If either validator in the doOnNext steps throws, TechnicalVerification is never
        // delivered and the subscriber gets that exception as onError. Working hours are checked
        // before the meeting.
        return Observable.just<InteractionState>(InteractionState.TechnicalVerification)
            .doOnNext { validateWorkingHours() }
            .doOnNext { validateMeeting() }
            .concatWith(requestInteractionIfTechnicalVerificationPasses(initialMessage))
            .doOnSubscribe {
                // Runs on every subscription before anything is emitted, so a cancel from a
                // previous attempt does not block a new one.
                cancelRequested = false
                conferenceComponent.initialize()
            }
    }

    // Turns the verification outcome into either the rest of the flow or a terminal error; only a
    // positive outcome continues.
    private fun requestInteractionIfTechnicalVerificationPasses(initialMessage: String?): Observable<InteractionState> {
        return checkIsTechnicalVerificationPassed()
            .flatMap {
                // Example: a video call whose user declines to continue gets
                // TechnicalVerificationException from the resolver, which falls into the else
                // branch and becomes TechnicalProblemsDeclinedException.
                when (it) {
                    is TechnicalVerificationPositive ->
                        requestInteractionAndWaitForMedia(initialMessage)
                    is TechnicalVerificationVp8blockedException ->
                        Observable.error(TechnicalVerificationVp8blockedException())
                    else ->
                        Observable.error(TechnicalProblemsDeclinedException())
                }
            }
    }

    /**
     * Throws ChannelOutOfWorkingHoursException if the channel of the current interaction type is not available now,
     * unless the session is a chat with the contact center
     */
    private fun validateWorkingHours() {
        // An IllegalStateException from either provider is swallowed, so the working-hours check
        // is skipped rather than failing the request.
        try {
            val interactionType = interactionTypeProvider.type
            // A chat with the contact center passes whatever the channel availability is; every
            // other session mode needs its interaction type to be available now.
            if (sessionProvider.getSessionMode() !is CcSessionMode.ChatWithCc && !outOfWorkingHoursStateProvider.isAvailable(
                    interactionType
                )
            ) {
                throw ChannelOutOfWorkingHoursException()
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun validateMeeting() {
        // With invitation tokens turned off, no meeting check is done at all.
        if (!interactionConfig.invitationTokenEnabled) return
        if (!meetingInfoProvider.isMeetingOk()) throw InvalidMeetingException()
    }

    // Emits one Exception instance whose type is the outcome, so a real failure stays distinct
    // from a negative verdict.
    private fun checkIsTechnicalVerificationPassed(): Observable<Exception> {
        Timber.d("checkIsTechnicalVerificationPassed")
        return checkTechnicalVerificationStart()
            .doOnError { Timber.e(it, "checkIsTechnicalVerificationPassed: error") }
            .onErrorResumeNext(Observable.error(TechnicalVerificationException()))
            .flatMap {
                Timber.d("checkIsTechnicalVerificationPassed technicalVerificationResults:$it")
                // Stored here so later steps can use the diagnostic results: the user prompt and
                // createInteraction.
                technicalVerificationResults = it
                resolveTechnicalVerificationResult(it)
            }
    }

    // The emitted exception type carries the verification outcome
    private fun resolveTechnicalVerificationResult(technicalVerificationResults: TechnicalVerificationResults): Observable<Exception> {
        // Branches are tried in order, so a blocked VP8 engine wins even when technical problems
        // were also found.
        return when {
            // Applies only when configuration blocks VP8 and the diagnosed engine is one of the
            // two VP8 transports, WSS or HTTP.
            applicationConfigurationProvider.blockVp8() && (technicalVerificationResults.networkDiagnosticResults.clientMediaEngine == ClientMediaEngine.Vp8Wss
                    || technicalVerificationResults.networkDiagnosticResults.clientMediaEngine == ClientMediaEngine.Vp8Http) ->
                Observable.just(TechnicalVerificationVp8blockedException())
            // Chat skips the prompt; for Audio or Video with at least one problem, the user's
            // answer decides: true gives Positive, false gives TechnicalVerificationException.
            // With no problems the else branch passes.
            interactionTypeProvider.type != InteractionType.Chat && technicalVerificationResults.technicalProblems.isNotEmpty() -> shouldContinueAfterTechnicalVerification().map {
                if (it) {
                    TechnicalVerificationPositive()
                } else {
                    TechnicalVerificationException()
                }
            }
            else -> Observable.just(TechnicalVerificationPositive())
        }
    }

    private fun checkTechnicalVerificationStart(): Observable<TechnicalVerificationResults> {
        // The step transition happens before verification starts, so observers of the
        // initialization step see it first.
        initializationStateProvider.transitionTo(InitializationStep.TECHNICAL_VERIFICATION)
        return technicalVerificationComponent.startTechnicalVerification()
            .toObservable()
    }

    private fun shouldContinueAfterTechnicalVerification(): Observable<Boolean> {
        // The prompt is subscribed on the main thread because it goes through the user interactor.
        return navigationComponent
            .shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults!!)
            .subscribeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    // Runs only after verification passed, inside the flatMap, so the cancel check and side
    // effects below happen at that point.
    private fun requestInteractionAndWaitForMedia(initialMessage: String?): Observable<InteractionState> {
        Timber.d("requestInteractionAndWaitForMedia")
        if (cancelRequested) return createInterruptedObservable()

        // Marks the interaction as in progress and starts listening for server state before the
        // create request is sent.
        beginInteractionInitialization()
        // Example: with a configured timeout of 30, a video request still unanswered after 30
        // seconds asks the user whether to switch to chat or audio.
        startConnectionPreferenceTimer(interactionType)

        // concatWith subscribes each part only after the previous one completes, so media setup
        // starts only after the interaction is created and media is ready.
        return Observable.just<InteractionState>(InteractionState.RequestingInteraction)
            .concatWith(
                createInteraction(initialMessage)
                    .toObservable()
                    .flatMap {
                        // The server answered, so the connection-preference prompt is no longer
                        // scheduled.
                        connectionPreferenceTimer?.dispose()
                        if (cancelRequested) {
                            Observable.error(UserInterruptedInitializationException())
                        } else {
                            getMediaReadySingle()
                                .toObservable()
                        }
                    }
            )
            .concatWith(
                initializeAgentMedia()
                    .flatMap {
                        // Second cancel checkpoint, after agent media has been initialized.
                        if (cancelRequested) {
                            Single.error(UserInterruptedInitializationException())
                        } else {
                            // Only video waits for the host video to become available; other types
                            // treat the check as passed.
                            if (isVideoInteraction()) {
                                checkMediaAvailability()
                            } else {
                                Single.just(true)
                            }
                        }
                    }
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { isMediaCheckPassed ->
                        Timber.d("isMediaCheckPassed requestInteractionAndWaitForMedia getAgentHostVideoReady:$isMediaCheckPassed")
                        // Last cancel checkpoint; past this point the interaction view is shown
                        // and the flow cannot be interrupted.
                        if (cancelRequested) {
                            createInterruptedObservable()
                        } else {
                            // Event subscriptions are made only here, on the main thread, once
                            // media is up, so no in-call controller reacts before the interaction
                            // is usable.
                            holdController.subscribeEvents()
                            upgradeController.subscribeEvents()
                            transferController.subscribeEvents()
                            presentationController.subscribeEvents()
                            presentationChatController.subscribeEvents()
                            olpComponent.subscribeEvents()
                            kycComponent.subscribeEvents()

                            // The view is shown after the first group of subscriptions and before
                            // screen sharing and the BraviNo component subscribe.
                            getApplicationNavigator().showInteractionView()
                            screenSharingComponent.subscribeEvents()
                            braviNoComponent.subscribeEvents()
                            Observable.just(InteractionState.Finished)
                        }
                    }
            )
    }

    private fun getMediaReadySingle(): Single<InteractionState> {
        return mediaInitializer.get().initializeInteractionMedia()
    }

    // A false result counts as failure and becomes MediaInitializationException; only a true
    // result moves the interaction to Initialized and then OnCall.
    private fun initializeAgentMedia(): Single<Boolean> {
        return mediaInitializer.get().initializeAgentMedia()
            .doOnSuccess {
                if (!it) {
                    throw MediaInitializationException()
                }
                // Both states are set in this order, so anything watching the state holder sees
                // Initialized before OnCall.
                interactionStateProvider.setState(InteractionObjectState.Initialized)
                interactionStateProvider.setState(InteractionObjectState.OnCall)
            }
            .doOnError { throw MediaInitializationException() }
    }

    // The argument is passed through as given; the result decides isMediaCheckPassed.
    private fun checkMediaAvailability(): Single<Boolean> {
        return mediaAvailabilityComponent.awaitHostVideoAvailable(true)
    }

    // The server request carries the network diagnostics gathered during verification along with
    // the current interaction type and optional first message.
    private fun createInteraction(initialMessage: String?): Single<InteractionSummaryDTO> {
        return interactionCallsProvider
            .createInteraction(
                technicalVerificationResults!!.networkDiagnosticResults,
                interactionType,
                initialMessage
            )
            .doOnSuccess {
                // The local interaction object is filled from the server summary before any event
                // is published, so listeners can read it.
                interactionObject.initialize(it)

                // The finished event is published on success only when the server returned a chat
                // message.
                it.chatMessageDto?.let { chatMessageDTO ->
                    interactionEventAggregator.publish(
                        InteractionInitializationWithInitialMessageFinished(
                            initialMessage,
                            chatMessageDTO
                        )
                    )
                }

                // The session callback component is stopped once the interaction exists.
                sessionCallbackComponent.stop()
            }
            .doOnError {
                // On failure the finished event is published with no chat message and with the
                // error, so listeners learn the initial message was not delivered.
                interactionEventAggregator.publish(
                    InteractionInitializationWithInitialMessageFinished(
                        initialMessage,
                        null,
                        it
                    )
                )
            }
    }

    // Tells the server which interaction type the user now prefers; the completion callback does
    // nothing.
    private fun extendConnectionPreference(preferredType: InteractionType) {
        val extendConnectionPreferenceDTO = ExtendConnectionPreferenceDTO()
        extendConnectionPreferenceDTO.interactionType = preferredType
        clientOperationService.extendConnectionPreference(extendConnectionPreferenceDTO, Action0.EMPTY)
    }

    // The timer runs on the computation scheduler and its completion is moved to the main thread,
    // where the prompt is shown.
    private fun startConnectionPreferenceTimer(interactionType: InteractionType) {
        // Audio and chat requests never get the prompt.
        if (interactionType != InteractionType.Video) return

        // The configured value is taken as seconds.
        val timeoutSec = applicationConfigurationProvider.getChangeConnectionPreferenceTimeout()
        Timber.d("Start connection preference timer $timeoutSec sec")

        connectionPreferenceTimer =
            Completable.timer(timeoutSec.toLong(), TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletableWithDefaults(
                    onComplete = {
                        askForConnectionTypeChange()
                    }
                )
    }

    private fun disposeConnectionPreferenceTimer() {
        serverReadyDisposable?.dispose()
    }

    // Used at the two checkpoints that already return an Observable.
    private fun createInterruptedObservable(): Observable<InteractionState> {
        return Observable.error(UserInterruptedInitializationException())
    }


    // Only ChangeToChat and ChangeToAudio reach the server; any other answer keeps the current
    // type, and an error is only logged.
    private fun askForConnectionTypeChange() {
        Timber.d("Show connection preference")
        navigationComponent
            .shouldChangeConnectionType()
            .subscribe(Consumer {
                Timber.d("askForConnectionTypeChange: answer: $it")
                when (it) {
                    ChangeInteractionTypeDecision.ChangeToChat -> extendConnectionPreference(InteractionType.Chat)
                    ChangeInteractionTypeDecision.ChangeToAudio -> extendConnectionPreference(InteractionType.Audio)
                    else -> {
                    }
                }
            }, Consumer {
                Timber.e(it, "askForConnectionTypeChange: error getting answer, ignoring action")
            })
    }

    // Any event whose current state is Initialized or InitializationInProgress moves the
    // initialization step to COMPLETED.
    private fun subscribeToServerReadyState() {
        serverReadyDisposable = interactionStateChangedEventStream
            .subscribeObservableWithDefaults(
                onNext = {
                    if (it.currentState == InteractionObjectState.Initialized || it.currentState == InteractionObjectState.InitializationInProgress) {
                        initializationStateProvider.transitionTo(InitializationStep.COMPLETED)
                    }
                }
            )
    }

    // Called once per request that passes verification and cancel check; each call replaces the
    // stored server-ready subscription.
    private fun beginInteractionInitialization() {
        initializationStateProvider.transitionTo(InitializationStep.INTERACTION_INITIALIZATION)
        interactionStateProvider.setState(InteractionObjectState.InitializationInProgress)
        subscribeToServerReadyState()
    }

    private fun getApplicationNavigator(): InteractionController {
        return applicationNavigatorGetter.get()
    }

    // Read on each access, so the current interactor in the holder is used rather than one
    // captured at construction.
    private val navigationComponent
        get() = userInteractorProvider.initializationUserInteractor

    // Read on each access, so a change of type in the provider between steps is picked up.
    private val interactionType
        get() =
            interactionTypeProvider.type

    private fun isVideoInteraction(): Boolean {
        return interactionTypeProvider.type == InteractionType.Video
    }

    // Does not end the returned stream right away; the stream fails with
    // UserInterruptedInitializationException at its next cancel checkpoint.
    override fun cancel() {
        Timber.d("waitForCancellationPossible")
        cancelRequested = true

        disposeConnectionPreferenceTimer()

        pendingDisposable?.dispose()
    }

    // Raised when invitation tokens are enabled and the meeting is not valid.
    class InvalidMeetingException : Exception()

    class TechnicalVerificationVp8blockedException : Exception("Technical verification vp8 blocked exception")

    class TechnicalVerificationException : Exception("Technical verification exception")

    // Not thrown as an error; it is emitted as the passing verification outcome and only steers
    // the when branches.
    class TechnicalVerificationPositive : Exception("Technical verification positive")

    // The user chose not to go on after verification found problems.
    class TechnicalProblemsDeclinedException : Exception("User declined technical verification with problems")

    // Emitted by the cancel checkpoints after cancel() sets the flag.
    class UserInterruptedInitializationException : Exception("User requested cancel while initialization")

    // Raised before verification when the channel is unavailable outside a chat with the contact
    // center.
    class ChannelOutOfWorkingHoursException : Exception()

    // Raised when agent media initialization returns false.
    class MediaInitializationException : Exception("Media were unable to initialize")
}
