/*
 * Drives the initialization of a chat or audio-video interaction in three stages: session setup
 * through SessionInitializer, a server check for an interaction that already exists, and a request
 * for the interaction through the interaction initializer. The public entry points (start,
 * requestInteraction, stopInteraction) lead into checkMultiSession and startInteraction, and the
 * results branch on the session mode and on the server's existing-interaction info. Progress is
 * written to InitializationStateProvider, and its cancelled flag is checked before each
 * multisession check, each interaction start and each view display, so a cancelled flow stops
 * there. Session, multisession and prompt subscriptions share one CompositeDisposable that
 * cancellation and errors clear, while the interaction request is held on its own in
 * interactionDisposable.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol

import app.events4.EventSingleton
import app.events4.UILockedEvent
import com.zennotor.util.extensions.subscribeObservableWithDefaults as safeSubscribe
import com.zennotor.util.extensions.subscribeSingleWithDefaults
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter as InteractionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowResolver
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.exceptions.SecondInteractionConnectedException
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.CreateSessionResult
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import injection.config.AppScope
import app.error.ErrorInfo
import factory.ApplicationNavigatorProvider
import app.interaction.unavailable.InitializingErrorNotifier
import interaction2.InteractionNoopObject
import interaction2.InteractionNullObject
import interaction2.SecondInteractionConnectedEvent
import app.interaction3.InteractionState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.listeners.ResourcesListener
import app.session8.SessionInitializationFailedEvent
import app.session2.SessionInitializationListener
import timber.log.Timber
import app.config2.WorkingHoursState

/**
 * Class that is responsible for full initializing flow - beginning from session initialization,
 * checking multisession and ending on starting the interaction.
 */
@AppScope
class PelvitorInitializingFlowController(
    private val initializationStateProvider: InitializationStateProvider,
    private val sessionInitializer: SessionInitializer,
    private val interactionInitializer: InteractionInitializer,
    private val interactionCallsProvider: InteractionCalls,
    private val initializingErrorComponent: InitializingErrorNotifier,
    private val interactionTypeProvider: InteractionState,
    private val userInteractorProvider: InitializationUserInteractorHolder,
    private val applicationNavigatorGetter: ApplicationNavigatorProvider,
    private val sessionProvider: SessionFlowController,
    private val chatHistoryRepo: ChatHistoryView,
    private val isMultisessionCheckedInChat: Boolean,
    private val sessionFlowProvider: SessionFlowResolver,
    private val externalAppCommunicationApi: ExternalAppCommunicationApi,
    private val interactionObject: IInteractionObject,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val interactionStatsAggregator: InteractionStatsAggregator,
    private val clientAppConfig: IClientApplicationConfigurationProvider,
    private val outOfWorkingHoursStateProvider: WorkingHoursState
) : InitializingFlowController {

    /**
     * Kept outside compositeDisposable, so clearSubscriptions leaves a running interaction request
     * alone; in this class only checkInteractionPossible disposes it.
     */
    private var interactionDisposable: Disposable? = null
    /**
     * Holds at most one listener; addStateListener replaces any earlier one, and all notifications
     * use a null-safe call, so having no listener is allowed.
     */
    private var initializationStepListener: SessionInitializationListener? = null
    /**
     * Collects the session-init, multisession and user-prompt subscriptions; clear() disposes them
     * but keeps the container usable, so later calls can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun addListener(listener: ResourcesListener) = sessionInitializer.addListener(listener)

    /**
     * NoWaiting mode skips the multisession check and starts straight away with initialMessage;
     * any other mode asks the server first, and initialMessage only reaches startInteraction if no
     * interaction exists and startInteractionIfPossible is true.
     */
    override fun start(startInteractionIfPossible: Boolean, initialMessage: String?) {
        Timber.d("startInteractionFromChat")
        if (sessionProvider.getSessionMode() == SessionFlowController.SessionMode.NoWaiting) {
            startInteraction(initialMessage)
        } else {
            checkMultiSession(
                startInteractionIfPossible = startInteractionIfPossible,
                initialMessage = initialMessage
            )
        }
    }

    override fun requestInteraction(interactionType: InteractionType, forceNewSession: Boolean) {
        // Records the requested type in the shared InteractionState before any state transition or
        // session work begins.
        interactionTypeProvider.type = interactionType
        initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.SESSION_INITIALIZATION)
        initializationStepListener?.onSessionInitializationStarted()

        // Without forceNewSession the current session is reused: the state jumps directly to
        // SESSION_INITIALIZED and startInteraction runs without sessionInitializer or a mode
        // check.
        if (!forceNewSession) {
            initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.SESSION_INITIALIZED)
            startInteraction()
            return
        }

        // Flow selection is wrapped in a Completable, so it runs only if and when
        // sessionInitializer.start subscribes to it; the toSingleDefault/flatMapCompletable chain
        // makes prepare run after selectSessionFlow, so getSessionController's non-null assertion
        // sees the flow that was just selected.
        val sessionFlowCompletable = Completable.fromCallable {
            sessionProvider.selectSessionFlow {
                sessionFlowProvider.resolveSessionFlow(it)
            }
        }.toSingleDefault(Unit).flatMapCompletable {
            getSessionController().prepare(forceNewSession)
        }

        // The work runs on the io scheduler and the callbacks on the main thread; success marks
        // SESSION_INITIALIZED and then branches on the session mode in
        // handleSessionInitializationSuccess.
        val sessionInitDisposable = sessionInitializer.start(forceNewSession, sessionFlowCompletable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onError = ::handleSessionInitializationError, onComplete = {
                Timber.i("startInitialization: success")
                initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.SESSION_INITIALIZED)
                handleSessionInitializationSuccess()
            })
        // Registered so that checkInteractionPossible or an error path that clears the composite
        // also cancels a session initialization still in progress.
        compositeDisposable.add(sessionInitDisposable)
    }

    /**
     * Re-initializes the session with forceNewSession false after an interaction ends;
     * prepare(false) is evaluated eagerly here, so a session flow must already be selected, or
     * getSessionController throws to the caller before anything is subscribed.
     */
    override fun stopInteraction(isTabSwitchReason: Boolean) {
        initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.SESSION_INITIALIZATION)
        initializationStepListener?.onSessionInitializationStarted()

        val sessionInitDisposable = sessionInitializer.start(false, getSessionController().prepare(false))
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults(onError = ::handleSessionInitializationError, onComplete = {
                Timber.i("reinitialize: success")
                initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.SESSION_INITIALIZED)
                if (isTabSwitchReason) {
                    handleSessionAfterInteractionClosing()
                    initializationStepListener?.onSessionInitializationFinished()
                } else {
                    Timber.d("Not handle session after interaction closing")
                }
            })
        compositeDisposable.add(sessionInitDisposable)
    }

    /**
     * Cancels the whole flow: it clears the composite, disposes the interaction request, cancels
     * the initializer and marks CANCELLED, which makes later checkMultiSession, startInteraction
     * and showInteractionViewIfActive calls return early; it always emits true.
     */
    override fun checkInteractionPossible(): Single<Boolean> {
        clearSubscriptions()
        interactionDisposable?.dispose()
        interactionInitializer.cancel()
        initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.CANCELLED)
        return Single.just(true)
    }

    override fun removeStateListener(listener: SessionInitializationListener) {
        // The field is cleared only when the same listener instance is passed; a mismatch is just
        // logged, yet sessionInitializer.close() runs in both cases.
        if (initializationStepListener == listener) {
            initializationStepListener = null
        } else {
            Timber.w("detachInitializationStepListener: called detach for $listener but it was not attached")
        }
        sessionInitializer.close()
    }

    override fun addStateListener(listener: SessionInitializationListener) {
        initializationStepListener = listener
    }

    override fun removeListener(listener: ResourcesListener) = sessionInitializer.removeListener(listener)

    /**
     * Also serves as the error path for the multisession check. It marks CANCELLED first, then
     * maps the error: a banned customer gets a ClientBanned result, an error-code failure carries
     * only its code, and anything else carries only the exception.
     */
    private fun handleSessionInitializationError(e: Throwable) {
        initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.CANCELLED)
        when (e) {
            is CustomerBannedException -> publishClientBannedError(e)
            is CreateSessionErrorCodeException -> {
                publishCreateSessionError(e.errorCode, null)
                Timber.e(e, "startInitialization: session creation failed - errorCode: ${e.errorCode}")
            }
            else -> {
                publishCreateSessionError(null, e)
                Timber.e(e, "startInitialization: error while executing call chain")
            }
        }
    }

    private fun handleSessionInitializationSuccess() {
        val sessionMode = sessionProvider.getSessionMode()
        // Sending counts as blocked only when both conditions hold; for example, chat unavailable
        // with isBlockSendingMessagesOWH false gives false, so the normal multisession path still
        // runs.
        val isSendingBlocked = !outOfWorkingHoursStateProvider.isChatAvailable && clientAppConfig.isBlockSendingMessagesOWH
        Timber.d("handleSessionInitializationSuccess: sessionMode: $sessionMode")
        when (sessionMode) {
            is SessionFlowController.SessionMode.CcSessionMode.ChatWithCc -> {
                if (isSendingBlocked) {
                    // Skip multisession check and interaction initialization.
                    showInteractionViewIfActive()
                } else {
                    // checkMultiSession is asynchronous, so with isMultisessionCheckedInChat the
                    // view is shown here before the server answers; for chat, the result handlers
                    // may show it again.
                    checkMultiSession()
                    if (isMultisessionCheckedInChat)
                        showInteractionViewIfActive()
                }
            }
            is SessionFlowController.SessionMode.CcSessionMode.CcFromDeeplink -> {
                if (isSendingBlocked) {
                    // Skip multisession check and interaction initialization.
                    showInteractionViewIfActive()
                } else {
                    // A deeplink may start the interaction only when the session flow allows it;
                    // otherwise InteractionNoopObject is published, and the view is shown in
                    // either case.
                    if (sessionProvider.canInitializeFromDeeplink()) {
                        checkMultiSession(
                            startInteractionIfPossible = true
                        )
                    } else {
                        interactionEventAggregator.publish(InteractionNoopObject)
                    }
                    showInteractionViewIfActive()
                }
            }
            is SessionFlowController.SessionMode.CcSessionMode.AvWithCc -> {
                // isAv true stops the result handlers from showing the interaction view, and
                // startInteractionIfPossible true lets a fresh interaction start when none exists.
                checkMultiSession(
                    startInteractionIfPossible = true,
                    isAv = true,
                )
            }
            // NonCc skips the multisession check entirely and requests the interaction directly.
            SessionFlowController.SessionMode.NonCc -> {
                startInteraction()
            }
            // No interaction is requested here; in this mode start() calls startInteraction
            // directly instead.
            SessionFlowController.SessionMode.NoWaiting -> {
                interactionEventAggregator.publish(InteractionNoopObject)
                showInteractionViewIfActive()
            }
            else -> {}
        }
    }

    /**
     * For audio-video the view is not shown; startInteraction still rejects the call if an
     * interaction is active or the flow was cancelled.
     */
    private fun joinExistingInteraction(isAv: Boolean) {
        if (!isAv) {
            showInteractionViewIfActive()
        }
        startInteraction()
    }

    private fun handleSessionAfterInteractionClosing() {
        // Only ChatWithCc re-checks, and it uses the defaults (no auto-start), so if no
        // interaction exists only InteractionNoopObject and UILockedEvent(false) are published.
        if (sessionProvider.getSessionMode() == SessionFlowController.SessionMode.CcSessionMode.ChatWithCc) {
            Timber.d("Handle session after interaction closing")
            checkMultiSession()
        } else {
            Timber.d("Unhadled sessionMode ${sessionProvider.getSessionMode()}")
        }
    }

    /**
     * Used when an interaction exists but cannot be joined directly. On acceptance it clears new
     * messages and fetches older history, and it joins only after the download succeeds; a failed
     * download is just logged and nothing is joined. A refusal or a prompt error closes the
     * component with Disconnected_ClientForced.
     */
    private fun askIfUserWantsToJoinInteraction(isAv: Boolean) {
        val disposable = getUserInteractor()
            .shouldConnectToExistingInteraction()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    Timber.d("askIfUserWantsToJoinInteraction: User accepted entering existing interaction")
                    chatHistoryRepo.clearNewMessages()
                    // Download history if user want to enter interaction.
                    chatHistoryRepo.getOlderMessages().subscribeSingleWithDefaults(onError = {
                        Timber.w(it, "Cannot download missing messages.")
                    }, onSuccess = {
                        joinExistingInteraction(isAv)
                        interactionEventAggregator.publish(EventSingleton)
                    })
                } else {
                    Timber.w("askIfUserWantsToJoinInteraction: User declined to enter existing interaction")
                    getApplicationNavigator().closePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientForced))
                }
            }, {
                Timber.e(it, "askIfUserWantsToJoinInteraction error. Closing pelvitor")
                getApplicationNavigator().closePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientForced))
            })
        compositeDisposable.add(disposable)
    }

    private fun checkMultiSession(
        startInteractionIfPossible: Boolean = false,
        isAv: Boolean = false,
        initialMessage: String? = null
    ) {
        // A cancelled flow stops here, so a cancellation during session setup prevents the server
        // call.
        if (isInteractionFlowCancelled()) {
            Timber.d("Interaction flow is cancelled")
            return
        }

        Timber.d("Interaction flow started")
        // retry(2) resubscribes the whole upstream chain, giving up to three attempts in total
        // before the error handler treats the failure as a session initialization error and marks
        // CANCELLED.
        val disposable = interactionCallsProvider.getExistingInteractionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(2)
            .subscribe({
                Timber.d("checkMultiSession: $it")
                handleExistingInteractionInfo(it, startInteractionIfPossible, isAv, initialMessage)
            }, {
                Timber.e(it, "checkMultiSession: error")
                handleSessionInitializationError(it)
            })
        compositeDisposable.add(disposable)
    }

    private fun handleExistingInteractionInfo(
        existingInteractionInfo: ExistingInteractionInfoDTO,
        startInteractionIfPossible: Boolean,
        isAv: Boolean,
        initialMessage: String?
    ) {
        val canJoinInteraction = existingInteractionInfo.canJoinInteraction
        val interactionExists = existingInteractionInfo.interactionExists
        // The three branches cover every combination of the two flags: no interaction means a new
        // one, an existing joinable one is joined directly, and an existing one that cannot be
        // joined, e.g. exists true and canJoin false, prompts the user.
        when {
            !interactionExists -> {
                handleNoExistingInteraction(
                    startInteractionIfPossible = startInteractionIfPossible,
                    isAv = isAv,
                    initialMessage = initialMessage
                )
            }
            interactionExists && canJoinInteraction -> {
                joinExistingInteraction(isAv)
            }
            interactionExists && !canJoinInteraction -> {
                askIfUserWantsToJoinInteraction(isAv)
            }
        }
    }

    /**
     * Without startInteractionIfPossible, nothing is requested: InteractionNoopObject and
     * UILockedEvent(false) are published instead, and initialMessage is dropped.
     */
    private fun handleNoExistingInteraction(
        startInteractionIfPossible: Boolean,
        isAv: Boolean,
        initialMessage: String?
    ) {
        if (!isAv) {
            showInteractionViewIfActive()
        }
        if (startInteractionIfPossible) {
            startInteraction(initialMessage)
        } else {
            interactionEventAggregator.publish(InteractionNoopObject)
            interactionEventAggregator.publish(UILockedEvent(false))
        }
    }

    /**
     * Synchronized on this instance so concurrent callers go through the two guards and the
     * subscription one after another: an already active interaction is rejected first, and then a
     * cancelled flow is skipped.
     */
    @Synchronized
    fun startInteraction(initialMessage: String? = null) {
        if (interactionObject.isInteractionActive()) {
            Timber.w("startInteraction: function called, but interaction is already active. Rejecting")
            return
        }
        if (isInteractionFlowCancelled()) {
            Timber.d("startInteraction: initialization canceled, not performing")
            return
        }

        // The initializer emits progress steps, which are handled on the main thread by
        // handleInteractionInitializationSuccess until completion or an error.
        val observable = interactionInitializer.requestInteraction(initialMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { Timber.d("startInteraction: disposed") }

        // Overwrites the stored reference with the new request's disposable; clearSubscriptions
        // does not touch it.
        interactionDisposable = observable.safeSubscribe(
            onError = ::handleInteractionInitializationError,
            onNext = ::handleInteractionInitializationSuccess
        )
    }

    /**
     * The cancelled check keeps a cancelled flow from navigating to the interaction view after a
     * late asynchronous result.
     */
    private fun showInteractionViewIfActive() {
        if (isInteractionFlowCancelled()) {
            return
        }

        getApplicationNavigator().showInteractionView()
    }

    /**
     * The external app is always told about the failure first. A declined technical check closes
     * the component. A second connected interaction clears subscriptions and publishes an event
     * without changing the state. Any other error goes through CANCELLED, notifies the error
     * component, clears subscriptions and ends in UNINITIALIZED, so a new start is possible.
     */
    private fun handleInteractionInitializationError(ex: Throwable) {
        Timber.d("handleInteractionInitializationError, ex: $ex")
        externalAppCommunicationApi.onInteractionInitializationFailed()

        if (shouldReportInitializationError(ex)) {
            Timber.e(ex, "handleInteractionInitializationError: interaction initialization failed:")
        }

        when (ex) {
            is PelvitorInteractionInitializer.TechnicalProblemsDeclinedException -> {
                getApplicationNavigator().closePelvitor(ClosingReasonInfo(InteractionStatusCode.Disconnected_ClientForced))
            }
            is SecondInteractionConnectedException -> {
                clearSubscriptions()
                interactionEventAggregator.publish(SecondInteractionConnectedEvent())
            }
            else -> {
                initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.CANCELLED)
                initializingErrorComponent.onInteractionInitializationError(ErrorInfo(exception = ex))
                clearSubscriptions()
                initializationStateProvider.transitionTo(InitializationStateProvider.InitializationStep.UNINITIALIZED)
            }
        }
    }

    /**
     * Maps each progress step to one effect; only Finished broadcasts the start to the external
     * app and begins stats aggregation.
     */
    private fun handleInteractionInitializationSuccess(step: InteractionInitializer.InteractionState) {
        Timber.d("handleInteractionInitializationSuccess, step: ${step.name}")

        when (step) {
            InteractionInitializer.InteractionState.TechnicalVerification -> initializationStepListener?.onTechnicalVerificationStarted()
            InteractionInitializer.InteractionState.RequestingInteraction -> initializationStepListener?.onInteractionInitializationStarted()
            InteractionInitializer.InteractionState.WaitingForAgent -> interactionEventAggregator.publish(InteractionNullObject)
            InteractionInitializer.InteractionState.Finished -> {
                externalAppCommunicationApi.broadcastInteractionStarted()
                interactionStatsAggregator.start()
            }
        }
    }

    /**
     * Returns false for the four listed exception types; for example, a
     * ChannelOutOfWorkingHoursException is not logged as an error but still reaches the generic
     * branch of the when below.
     */
    private fun shouldReportInitializationError(ex: Throwable): Boolean {
        return !(ex is PelvitorInteractionInitializer.TechnicalVerificationVp8blockedException ||
                ex is PelvitorInteractionInitializer.ChannelOutOfWorkingHoursException ||
                ex is PelvitorInteractionInitializer.TechnicalProblemsDeclinedException ||
                ex is PelvitorInteractionInitializer.UserInterruptedInitializationException)
    }

    /**
     * Either argument may be null; the callers in this class pass exactly one of them.
     */
    private fun publishCreateSessionError(errorCode: CreateSessionErrorCode?, exception: Throwable?) {
        val event = SessionInitializationFailedEvent(exception, errorCode)
        initializingErrorComponent.onSessionInitializationError(event)
    }

    private fun publishClientBannedError(e: Throwable) {
        // The banned case is reported through the result argument rather than an error code.
        val event = SessionInitializationFailedEvent(e, result = CreateSessionResult.ClientBanned)
        initializingErrorComponent.onSessionInitializationError(event)
    }

    /**
     * clear() disposes the pending subscriptions but keeps the composite usable;
     * interactionDisposable is not affected.
     */
    private fun clearSubscriptions() = compositeDisposable.clear()

    private fun getApplicationNavigator() = applicationNavigatorGetter.get()

    private fun getUserInteractor() = userInteractorProvider.initializationUserInteractor

    /**
     * The non-null assertion throws NullPointerException if no session flow is selected yet;
     * inside requestInteraction's chain that reaches onError, but in stopInteraction it is thrown
     * to the caller.
     */
    private fun getSessionController() = sessionProvider.getSessionFlow()!!

    private fun isInteractionFlowCancelled() = initializationStateProvider.isCancelled

    /**
     * Recognised by handleSessionInitializationError, which reports it with the ClientBanned
     * result.
     */
    class CustomerBannedException : Exception()
    /**
     * Its errorCode is copied into the SessionInitializationFailedEvent; the exception itself is
     * not attached to that event.
     */
    class CreateSessionErrorCodeException(val errorCode: CreateSessionErrorCode?) : Exception()
    class EmptySessionIdException : Exception()
}
