/*
 * Drives a BLIK transaction confirmation screen: it holds the view state, counts down to the
 * transaction's expiry and turns each use-case result into a one-shot navigation event.
 * startTransaction fills the content and starts the countdown. It then either checks for a
 * micro-payment (before-login feature) or confirms the transaction, whose SCA scenario fetches a
 * challenge, after which the biometric state decides between a BiometricRequested and an
 * OtpRequested event. The screen answers with a decrypted token or a PIN, which confirms the
 * challenge stored in blikViewState and then executes the transaction. Every use-case flow is
 * launched in viewModelScope, toggles the progress flag around itself and routes failures through
 * emitErrorEvent, emitPollError or handleThrowable, which stop the countdown except when
 * handleThrowable sees a network outage.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.time.Timestamped
import app.core.result.Result2
import app.logging4.Logger2
import blik2.BlikAuthMethod
import blik2.BlikViewState
import blik2.PollState
import blik2.toConfirmationModel
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation.BlikAuthorizationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.usecase.BlikConfirmChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.BlikGetChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.CancelBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.ExecuteBlikTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.IsMicroPaymentTransactionUseCase
import blik7.DelayConfig
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.ui.extension.doOnFinish
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import util.extensions.logTag

/**
 * Registered into the app-scoped ViewModel multibinding; delegating SafeFlowUseCaseDelegate to the
 * injected instance is what makes safePrepare callable in getEncryptedToken.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class EvtaRelConfirmationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val confirmBlikTransactionUseCase: ConfirmBlikTransactionUseCase,
    private val executeBlikTransactionUseCase: ExecuteBlikTransactionUseCase,
    private val cancelBlikTransactionUseCase: CancelBlikTransactionUseCase,
    private val isMicroPaymentTransactionUseCase: IsMicroPaymentTransactionUseCase,
    private val getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
    private val blikConfirmChallengeUseCase: BlikConfirmChallengeUseCase,
    private val blikGetChallengeUseCase: BlikGetChallengeUseCase,
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val timeProvider: Timestamped
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Single source of truth for the screen; content stays null until startTransaction, so most
     * actions that read content do nothing before then.
     */
    private val mutableState: MutableStateFlow<EvtaRelConfirmationViewState> =
        MutableStateFlow(EvtaRelConfirmationViewState.initial())

    val state: StateFlow<EvtaRelConfirmationViewState> = mutableState

    /**
     * Created with no capacity argument, so it is a rendezvous channel and send suspends until the
     * screen collects; receiveAsFlow hands each event to one collector only, so events are
     * one-shot rather than replayed.
     */
    private val eventChannel: Channel<EvtaRelConfirmationEvent> = Channel()
    val events: Flow<EvtaRelConfirmationEvent> = eventChannel.receiveAsFlow()

    /**
     * Holds the running countdown so that success, errors and rejection can stop it; while it is
     * null, cancelCountdown does nothing.
     */
    private var countdownJob: Job? = null

    /**
     * Challenge data kept between verifyBiometric and confirmChallenge; while it is null,
     * confirmChallenge silently does nothing, so the challenge must be fetched before a PIN or
     * token is submitted.
     */
    private var blikViewState: BlikViewState? = null

    fun startTransaction(
        transactionModel: BlikTransactionModel,
        isBeforeLoginFeature: Boolean
    ) {
        // Null for deferrable transactions, which then show no countdown (secondsToExpire is null)
        // and are never timed out here.
        val timeLeft = calculateRemainingTime(transactionModel)
        // Content is written before any early return because cancelOnTimeout reads the transaction
        // from state and would otherwise have nothing to cancel.
        mutableState.update {
            it.copy(
                content = EvtaRelConfirmationViewState.Content(
                    secondsToExpire = timeLeft?.inWholeSeconds,
                    transaction = transactionModel,
                    authorizationType = BlikAuthorizationTypeModel.NONE,
                    pin = ""
                )
            )
        }

        // Anything under one second counts as expired: 999 ms would display as 0 seconds, so the
        // transaction is cancelled as TIMEOUT instead of starting a countdown or the confirm
        // chain.
        if (timeLeft != null && timeLeft < 1.seconds) {
            cancelOnTimeout()
            return
        }

        timeLeft?.let { startCountdown(it) }

        // Before login the transaction is first checked for micro-payment; otherwise the
        // confirm-and-challenge chain starts at once.
        if (isBeforeLoginFeature) {
            checkTransactionForMicroPayment(transactionModel)
        } else {
            confirmBlikTransaction()
        }
    }

    /**
     * Reached after the screen handles the DecryptTokenRequest sent by getEncryptedToken; the
     * token is passed on unchanged as the biometric method.
     */
    fun confirmWithBiometricsToken(decryptedToken: String) {
        confirmChallenge(BlikAuthMethod.Biometrics(decryptedToken))
    }

    fun abortConfirmation() {
        // Missing content gives false, so the abort screen then treats the flow as non-deferred.
        val isDeferredFlow = state.value.content?.transaction?.isDeferrable ?: false
        // sendAsync is used because this function is not suspending, while send on the rendezvous
        // channel would suspend.
        eventChannel.sendAsync(
            event = EvtaRelConfirmationEvent.NavigateToAbortConfirmation(
                isDeferredFlow = isDeferredFlow
            )
        )
    }

    fun updatePin(newPin: String) {
        mutableState.update { it.copy(content = it.content?.copy(pin = newPin)) }
    }

    fun onCloseRequested() {
        val transaction = state.value.content?.transaction
        // Only a deferrable transaction just closes the module; any other transaction, and also a
        // null content, goes through rejectTransaction.
        if (transaction?.isDeferrable == true) {
            eventChannel.sendAsync(
                event = EvtaRelConfirmationEvent.CloseModule
            )
            return
        }
        rejectTransaction()
    }

    /**
     * Returns null when there is no content. With NONE the transaction is executed directly; any
     * other authorization type first confirms the stored challenge with the typed PIN, and that
     * step executes the transaction on success.
     */
    fun onConfirmClicked() = state.value.content?.let {
        if (it.authorizationType == BlikAuthorizationTypeModel.NONE) {
            executeTransaction()
        } else {
            confirmChallenge(BlikAuthMethod.Pin(pin = it.pin))
        }
    }

    fun getEncryptedToken() {
        // A null token from the use case produces no event, so the screen gets no decrypt request
        // in that case.
        getEncryptedTokenUseCase.safePrepare()
            .onEach {
                if (it != null) {
                    eventChannel.send(EvtaRelConfirmationEvent.DecryptTokenRequest(it))
                }
            }
            .launchIn(viewModelScope)
    }

    fun rejectTransaction() {
        // The countdown is stopped first so a later zero tick cannot start a TIMEOUT cancellation
        // alongside this REJECT.
        cancelCountdown()
        state.value.content?.let {
            cancelTransaction(
                transaction = it.transaction,
                cancellationType = BlikCancellationTypeModel.REJECT,
                navigationEvent = EvtaRelConfirmationEvent.NavigateToCancelReject(
                    pictureIdAuth = it.transaction.authLabel,
                    serviceId = it.transaction.authType
                )
            )
        }
    }

    /**
     * Success hands over to executeTransaction, which starts its own flow and loading cycle; any
     * Failure result maps to NavigateToAuthError and, unlike thrown errors handled below, leaves
     * the countdown running.
     */
    private fun confirmChallenge(authType: BlikAuthMethod) {
        blikViewState?.let { challengeData ->
            blikConfirmChallengeUseCase.prepare(
                BlikConfirmChallengeUseCase.Input(
                    challengeData = challengeData,
                    authMethod = authType
                )
            )
                .onStart { changeLoadingStatus(isLoading = true) }
                .onEach {
                    if (it is Result2.Success) executeTransaction()
                    if (it is Result2.Failure) {
                        eventChannel.send(EvtaRelConfirmationEvent.NavigateToAuthError)
                    }
                }
                .doOnFinish { changeLoadingStatus(isLoading = false) }
                .catch {
                    Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                    handleThrowable(it)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Final step of every successful path: success stops the countdown and navigates to the
     * summary, while a Failure carries a PollState that emitPollError turns into a specific limit,
     * posting or cash screen.
     */
    private fun executeTransaction() {
        state.value.content?.let {
            executeBlikTransactionUseCase.prepare(
                ExecuteBlikTransactionUseCase.Input(it.transaction)
            ).onStart { changeLoadingStatus(isLoading = true) }
                .onEach {
                    if (it is Result2.Success) {
                        cancelCountdown()
                        eventChannel.send(EvtaRelConfirmationEvent.NavigateToSummary)
                    }
                    if (it is Result2.Failure) emitPollError(it.payload)
                }
                .doOnFinish { changeLoadingStatus(isLoading = false) }
                .catch {
                    Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                    handleThrowable(it)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Exchanges the SCA scenario from confirmBlikTransaction for challenge data, which
     * verifyBiometric stores; a Failure result passes no throwable and is therefore reported as
     * GENERIC_ERROR.
     */
    private fun getChallenge(scaScenario: ScaScenarioModel) {
        blikGetChallengeUseCase.prepare(scaScenario)
            .onStart { changeLoadingStatus(isLoading = true) }
            .onEach { result ->
                if (result is Result2.Success) result.payload.let { verifyBiometric(it) }
                if (result is Result2.Failure) emitErrorEvent()
            }
            .doOnFinish { changeLoadingStatus(isLoading = false) }
            .catch {
                Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                emitErrorEvent(throwable = it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shared by reject and timeout: navigationEvent is sent only after the cancel use case
     * succeeds, so a failed cancel shows an error instead of the cancel screen.
     */
    private fun cancelTransaction(
        transaction: BlikTransactionModel,
        cancellationType: BlikCancellationTypeModel,
        navigationEvent: EvtaRelConfirmationEvent
    ) {
        cancelBlikTransactionUseCase.prepare(
            CancelBlikTransactionUseCase.CancelBlikTransactionInput(
                blikTransactionModel = transaction,
                cancelType = cancellationType
            )
        )
            .onStart { changeLoadingStatus(isLoading = true) }
            .onEach { result ->
                if (result is Result2.Success) {
                    eventChannel.send(navigationEvent)
                }
                if (result is Result2.Failure) {
                    emitErrorEvent()
                }
            }
            .doOnFinish { changeLoadingStatus(isLoading = false) }
            .catch {
                Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                emitErrorEvent(throwable = it)
            }
            .launchIn(viewModelScope)
    }

    private fun checkTransactionForMicroPayment(
        transaction: BlikTransactionModel
    ) {
        // A true payload marks a micro-payment: loading is turned off and no challenge is fetched,
        // so the screen waits for onConfirmClicked, which executes directly while
        // authorizationType is NONE. A false payload continues into confirmBlikTransaction.
        isMicroPaymentTransactionUseCase.prepare(transaction)
            .onStart { changeLoadingStatus(isLoading = true) }
            .onEach { result ->
                if (result is Result2.Success) {
                    if (result.payload) {
                        changeLoadingStatus(isLoading = false)
                    } else {
                        confirmBlikTransaction()
                    }
                }
                if (result is Result2.Failure) emitErrorEvent()
            }
            .doOnFinish { changeLoadingStatus(isLoading = false) }
            .catch {
                Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                emitErrorEvent(throwable = it)
            }
            .launchIn(viewModelScope)
    }

    fun confirmBlikTransaction() {
        // Does nothing before startTransaction has set content; the Success payload is the SCA
        // scenario handed to getChallenge.
        state.value.content?.let {
            confirmBlikTransactionUseCase.prepare(
                ConfirmBlikTransactionUseCase.Input(it.transaction.toConfirmationModel())
            )
                .onStart { changeLoadingStatus(isLoading = true) }
                .onEach {
                    if (it is Result2.Success) getChallenge(it.payload)
                    if (it is Result2.Failure) emitErrorEvent()
                }
                .doOnFinish { changeLoadingStatus(isLoading = false) }
                .catch {
                    Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                    emitErrorEvent(throwable = it)
                }
                .launchIn(viewModelScope)
        }
    }

    private fun cancelOnTimeout() {
        state.value.content?.let {
            cancelTransaction(
                transaction = it.transaction,
                cancellationType = BlikCancellationTypeModel.TIMEOUT,
                navigationEvent = EvtaRelConfirmationEvent.NavigateToCancelTimeout
            )
        }
    }

    /**
     * A null throwable, as passed for Failure results, means GENERIC_ERROR. NETWORK_UNAVAILABLE
     * here closes the module, unlike handleThrowable, which only shows the network screen and
     * keeps the countdown.
     */
    private suspend fun emitErrorEvent(throwable: Throwable? = null) {
        cancelCountdown()
        val errorType = throwable?.let { globalErrorMapper.map(it) }
            ?: GlobalErrorType.GENERIC_ERROR
        when (errorType) {
            GlobalErrorType.NETWORK_UNAVAILABLE ->
                EvtaRelConfirmationEvent.NavigateToNetworkUnavailableAndCloseModule

            else -> EvtaRelConfirmationEvent.Error(errorType = errorType)
        }.also { eventChannel.send(it) }
    }

    private suspend fun emitPollError(error: PollState) {
        cancelCountdown()
        // A when expression without else must cover every PollState, so adding a value breaks
        // compilation here; Loading has no dedicated screen and maps to a generic error.
        val event = when (error) {
            PollState.Cancelled -> EvtaRelConfirmationEvent.NavigateToTransactionsLimitExceeded
            PollState.Idle -> EvtaRelConfirmationEvent.NavigateToDailyLimitExceeded
            PollState.Failed -> EvtaRelConfirmationEvent.NavigateToPostingError
            PollState.Done -> EvtaRelConfirmationEvent.NavigateToNoCashAvailable
            PollState.Loading -> EvtaRelConfirmationEvent.Error(GlobalErrorType.GENERIC_ERROR)
        }
        eventChannel.send(event)
    }

    private suspend fun handleThrowable(throwable: Throwable) {
        val errorType = globalErrorMapper.map(throwable)
        // Network loss keeps the countdown running so the user can still finish in time; every
        // other error type stops it before the error event.
        if (errorType == GlobalErrorType.NETWORK_UNAVAILABLE) {
            eventChannel.send(EvtaRelConfirmationEvent.NavigateToNetworkUnavailable)
        } else {
            cancelCountdown()
            eventChannel.send(EvtaRelConfirmationEvent.Error(errorType))
        }
    }

    private fun changeLoadingStatus(isLoading: Boolean) {
        // Each flow sets this on start and clears it on finish; flows launched from one another
        // overlap, so the last write decides what is shown.
        mutableState.update { it.copy(progress = isLoading) }
    }

    // Deferred transactions have no expiry time
    private fun calculateRemainingTime(transaction: BlikTransactionModel): Duration? {
        if (transaction.isDeferrable) return null
        // With transaction.time.time at 1_000_000 and a 30 s delay, expiry is 1_030_000; at a
        // clock of 1_025_000 this gives 5 s, and at 1_040_000 the -10_000 ms result is raised to
        // zero, which startTransaction treats as expired.
        val calculatedExpiry = calculateExpiryMillis(transaction)
        val remainingMillis = calculatedExpiry - timeProvider.timeMillis
        return remainingMillis.milliseconds.coerceAtLeast(Duration.ZERO)
    }

    private fun calculateExpiryMillis(transaction: BlikTransactionModel): Long {
        // The expiry window depends on the transaction type, with every type other than
        // AUTO_PAYMENT and WEB_PURCHASES sharing shortDelay, all read from the shared DelayConfig
        // instance.
        val delay = when (transaction.type) {
            BlikTransactionTypeModel.AUTO_PAYMENT -> DelayConfig.instance.retryDelay
            BlikTransactionTypeModel.WEB_PURCHASES -> DelayConfig.instance.mediumDelay
            else -> DelayConfig.instance.shortDelay
        }
        // Both terms are in milliseconds, matching timeProvider.timeMillis in
        // calculateRemainingTime.
        return transaction.time.time + delay.inWholeMilliseconds
    }

    private fun startCountdown(timeLeft: Duration) {
        // Each tick from the timer is written to state by updateSecondsToExpire; the Job is kept
        // so cancelCountdown can stop it.
        countdownJob = flowCountdownTimer(timeLeft, COUNTDOWN_INTERVAL)
            .onEach(::updateSecondsToExpire)
            .launchIn(viewModelScope)
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
    }

    private fun updateSecondsToExpire(timeLeft: Duration) {
        mutableState.update {
            it.copy(
                content = it.content?.copy(
                    secondsToExpire = timeLeft.inWholeSeconds
                )
            )
        }

        // Only a tick equal to Duration.ZERO cancels with TIMEOUT; every other tick just refreshes
        // secondsToExpire.
        if (timeLeft == Duration.ZERO) {
            cancelOnTimeout()
        }
    }

    private fun verifyBiometric(
        blikConfirmationWrapper: BlikViewState
    ) {
        val emptyArgument = Unit
        // The two checks are combined, so a new value from either flow emits again and sends
        // another request event; only both true leads to biometrics, anything else falls back to
        // OTP.
        combine(
            getIsBiometricsActiveUseCase.prepare(emptyArgument),
            hasBiometricTokenUseCase.prepare(emptyArgument)
        ) { isBiometricActive, hasBiometricToken ->
            isBiometricActive to hasBiometricToken
        }
            .onStart { changeLoadingStatus(isLoading = true) }
            .onEach { (isBiometricActive, hasBiometricToken) ->
                blikViewState = blikConfirmationWrapper
                // blikViewState was stored just above, before the event goes out, so the screen's
                // answer finds challenge data in confirmChallenge.
                if (isBiometricActive && hasBiometricToken) {
                    eventChannel.send(
                        EvtaRelConfirmationEvent.BiometricRequested
                    )
                } else {
                    eventChannel.send(
                        EvtaRelConfirmationEvent.OtpRequested
                    )
                }
            }
            .onCompletion { changeLoadingStatus(isLoading = false) }
            .catch {
                Logger2.logAny(this@EvtaRelConfirmationViewModel.logTag(), it)
                emitErrorEvent(throwable = it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget send: the launched Job is returned but ignored by callers, and an event
     * still waiting when viewModelScope is cancelled is dropped.
     */
    private fun Channel<EvtaRelConfirmationEvent>.sendAsync(event: EvtaRelConfirmationEvent): Job =
        viewModelScope.launch { send(event) }

    private companion object {
        /**
         * One-second ticks match secondsToExpire, which is shown in whole seconds.
         */
        val COUNTDOWN_INTERVAL = 1.seconds
    }
}
