/*
 * Drives the confirmation screen for a pending BLIK transaction, from a countdown to its expiry
 * through to confirming, rejecting or timing it out. initTransaction builds the content, starts a
 * one-second countdown and then chains the SCA scenario, challenge and biometric lookups, with
 * each step launched from the previous one's success. Confirmation goes straight to the
 * transaction call, or first through a PIN or biometric challenge. Screen data flows through one
 * StateFlow whose progress flag every use-case flow sets on start and clears when it finishes.
 * One-off navigation and error effects go through a channel, and most outcomes that end the flow
 * also cancel the countdown.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bts.TransactionError
import bts.TransactionIdentifier
import challenge.Challenge
import challenge.ChallengeAuthorization
import com.zennotor.vcc.shared.interaction.TimeProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import com.calnono.one.pl.blik.domain.usecase.BlikConfirmChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.BlikGetChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.ConfirmBtsTransactionParams
import com.calnono.one.pl.blik.domain.usecase.codev2.ConfirmBtsTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.GetScaScenarioUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.RejectBtsTransactionUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.ScaScenarioParams
import com.calnono.one.pl.blik.domain.usecase.codev2.TimeoutBtsTransactionUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.ui.extension.doFinally
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import config.TimeoutConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import util.extensions.logTag
import injection.config.AppScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding, so it is built by the
 * injection graph rather than by hand.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BlikV2CodeConfirmationViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getScaScenarioUseCase: GetScaScenarioUseCase,
    private val getBlikChallengeUseCase: BlikGetChallengeUseCase,
    private val confirmBtsTransactionUseCase: ConfirmBtsTransactionUseCase,
    private val blikConfirmChallengeUseCase: BlikConfirmChallengeUseCase,
    private val getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    private val rejectBtsTransactionUseCase: RejectBtsTransactionUseCase,
    private val timeoutBtsTransactionUseCase: TimeoutBtsTransactionUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val timeManager: TimeManager,
    private val timeProvider: TimeProvider,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds the countdown job so that success, rejection and most errors can stop it; once it is
     * cancelled, no later tick can reach zero and start the timeout call.
     */
    private var transactionJob: Job? = null
    /**
     * Set only when the biometric-availability flow emits; until then confirmChallenge returns
     * without doing anything.
     */
    private var challenge: Challenge? = null

    /**
     * Content stays null until initTransaction runs, so methods that read content and return on
     * null do nothing before then.
     */
    private val _state = MutableStateFlow(BlikV2CodeConfirmationViewState.LOADING)
    val state: StateFlow<BlikV2CodeConfirmationViewState> = _state

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each effect to a single collector.
     */
    private val _events = Channel<ConfirmationEffect>()
    val events: Flow<ConfirmationEffect> = _events.receiveAsFlow()

    /**
     * Runs third in the chain after the SCA scenario; a received challenge is passed on to the
     * biometric check, which stores it.
     */
    private fun getChallenge(scaScenario: ScaScenarioModel) {
        getBlikChallengeUseCase
            .prepare(scaScenario)
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess(::isBiometricAvailable)
                // A failed Result shows the generic error because emitError gets no throwable
                // here; only thrown exceptions are mapped by type.
                result.onFailure { emitError() }
            }.doFinally {
                _state.update { it.copy(progress = false) }
            }.catch {
                // catch sees exceptions from all the steps above it, including failures inside
                // onEach, and routes them through the error mapper.
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitError(it)
            }.launchIn(viewModelScope)
    }

    /**
     * Example: with 45,300 ms left, secondsToExpire starts at 45 and a countdown of one-second
     * ticks begins; if the expiry has already passed, the negative remainder is clamped to zero.
     */
    fun initTransaction(transaction: BlikBtsTransactionModel) {
        val expiryTimestampMillis = getTransactionExpiryMillis(transaction)
        val remainingDurationMillis = expiryTimestampMillis - timeProvider.getTimeMillis()
        val remainingDuration = remainingDurationMillis.milliseconds.coerceAtLeast(Duration.ZERO)

        // Anything under one second, including the clamped zero, skips the countdown and goes to
        // the timeout handling instead.
        if (remainingDuration < COUNTDOWN_INTERVAL) {
            onTransactionTimeout()
            return
        }
        // The authorization type starts as NONE and the PIN starts empty, so onConfirm takes the
        // direct confirmation path unless the type changes.
        val content =
            BlikV2CodeConfirmationViewState.Content(
                secondsToExpire = remainingDuration.inWholeSeconds,
                transaction = transaction,
                authorizationType = BlikV2AuthorizationTypeModel.NONE,
                pin = "",
            )
        // copy keeps the current progress flag and replaces only the content.
        _state.update { it.copy(content = content) }
        // Each tick goes to updateTimeLeft, which starts the timeout only when a tick equals
        // exactly Duration.ZERO.
        transactionJob =
            flowCountdownTimer(remainingDuration, COUNTDOWN_INTERVAL)
                .onEach { updateTimeLeft(it) }
                .launchIn(viewModelScope)

        // Has to run after the content is stored, because getAuthorizationId reads the transaction
        // from state and returns if it is missing.
        getAuthorizationId()
    }

    private fun updateTimeLeft(timeLeft: Duration) {
        _state.update {
            it.copy(
                content = it.content?.copy(secondsToExpire = timeLeft.inWholeSeconds),
            )
        }
        // The timeout starts only on an exact zero, so a countdown that ends on any other value
        // never starts it.
        if (timeLeft == Duration.ZERO) {
            onTransactionTimeout()
        }
    }

    private fun onTransactionTimeout() {
        val current = _state.value.content ?: return
        // The server-side transaction is identified by its date and id together, in the same way
        // as in the reject and confirm calls.
        val input = TransactionIdentifier(current.transaction.trnDate, current.transaction.trnId)
        timeoutBtsTransactionUseCase
            .prepare(input)
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess {
                    // Sending from a separate coroutine lets this flow finish and clear progress
                    // without waiting for the screen to receive the effect.
                    viewModelScope.launch {
                        _events.send(ConfirmationEffect.NavigateToTransactionTimeout)
                    }
                }
                result.onFailure { emitError() }
            }.doFinally {
                _state.update { it.copy(progress = false) }
            }.catch {
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitError(it)
            }.launchIn(viewModelScope)
    }

    /**
     * Has no effect when no countdown was started, and repeated calls change nothing further.
     */
    private fun cancelTimeoutJob() {
        transactionJob?.cancel()
    }

    /**
     * Turns a transaction failure into a screen effect: the two limit errors lead to their own
     * screens and the generic one becomes a generic error message.
     */
    private suspend fun emitErrorModel(errorModel: TransactionError) {
        cancelTimeoutJob()
        val event =
            when (errorModel) {
                TransactionError.TransactionsLimitExceeded ->
                    ConfirmationEffect.NavigateToTransactionsLimitExceeded

                TransactionError.DailyLimitExceeded ->
                    ConfirmationEffect.NavigateToDailyLimitExceeded

                TransactionError.Generic ->
                    ConfirmationEffect.ShowError(GlobalErrorType.GENERIC_ERROR)
            }
        _events.send(event)
    }

    /**
     * A network outage leads to a separate screen and leaves the countdown running; every other
     * mapped type stops the countdown before showing the error.
     */
    private suspend fun emitMappedError(throwable: Throwable) {
        when (val errorType = globalErrorMapper.map(throwable)) {
            GlobalErrorType.NETWORK_UNAVAILABLE ->
                _events.send(ConfirmationEffect.NavigateToNetworkUnavailable)

            else -> {
                cancelTimeoutJob()
                _events.send(ConfirmationEffect.ShowError(errorType))
            }
        }
    }

    // Without a throwable a generic error is shown.
    private suspend fun emitError(throwable: Throwable? = null) {
        // Cancels first, so the countdown cannot start a timeout while the error is on screen.
        cancelTimeoutJob()
        val event =
            throwable?.let {
                when (val errorType = globalErrorMapper.map(it)) {
                    // Unlike emitMappedError, an outage here shows an error effect instead of
                    // navigating.
                    GlobalErrorType.NETWORK_UNAVAILABLE -> ConfirmationEffect.ShowNetworkUnavailableError
                    else -> ConfirmationEffect.ShowError(errorType)
                }
            } ?: ConfirmationEffect.ShowError(GlobalErrorType.GENERIC_ERROR)
        _events.send(event)
    }

    /**
     * Signs the stored challenge with either a PIN or biometrics; a successful check then runs the
     * real transaction confirmation.
     */
    private fun confirmChallenge(signedChallenge: ChallengeAuthorization) {
        val currentChallenge = challenge ?: return
        blikConfirmChallengeUseCase
            .prepare(
                BlikConfirmChallengeUseCase.Input(
                    currentChallenge,
                    signedChallenge,
                ),
            )
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess { confirmTransaction() }
                result.onFailure {
                    // A rejected challenge leaves the countdown running, so the user can try again
                    // before the transaction expires.
                    _events.send(ConfirmationEffect.ShowChallengeError)
                }
            }.doFinally { _state.update { it.copy(progress = false) } }
            .catch {
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitMappedError(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * First lookup in the chain: the amount and the auth challenge choose the SCA scenario, and a
     * successful result moves on to fetching the challenge.
     */
    private fun getAuthorizationId() {
        val currentContent = _state.value.content ?: return
        val currentTransaction = currentContent.transaction
        getScaScenarioUseCase
            .prepare(
                ScaScenarioParams(
                    currentTransaction.amount.amount,
                    currentTransaction.auth.challenge,
                ),
            )
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess { scaScenario -> getChallenge(scaScenario) }
                result.onFailure { emitError() }
            }.doFinally {
                _state.update { it.copy(progress = false) }
            }.catch {
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitError(it)
            }.launchIn(viewModelScope)
    }

    /**
     * safePrepare comes from the delegate; a null token sends no effect at all.
     */
    fun getEncryptedToken() {
        getEncryptedTokenUseCase
            .safePrepare()
            .onEach { token ->
                token?.let { _events.send(ConfirmationEffect.DecryptTokenRequest(token)) }
            }.launchIn(viewModelScope)
    }

    /**
     * zip pairs one value from each flow, so an emission happens only once both flows have
     * produced one.
     */
    private fun isBiometricAvailable(wrapper: Challenge) {
        getIsBiometricsActiveUseCase
            .safePrepare()
            .zip(hasBiometricTokenUseCase.safePrepare()) { isBiometricsActive, hasBiometricToken ->
                isBiometricsActive && hasBiometricToken
            }
            .onEach { challenge = wrapper }
            .launchIn(viewModelScope)
    }

    /**
     * Wraps the decrypted token as a biometric authorization and sends it through the same
     * challenge path as a PIN.
     */
    fun confirmWithBiometrics(decryptedBiometricsToken: String) =
        confirmChallenge(
            ChallengeAuthorization.Biometrics(decryptedBiometricsToken),
        )

    /**
     * Does nothing while content is null; the stored PIN is read later by onConfirm.
     */
    fun updatePin(pin: String) {
        _state.update { it.copy(content = it.content?.copy(pin = pin)) }
    }

    fun onTransactionCancel() {
        val content = _state.value.content ?: return
        val body = TransactionIdentifier(content.transaction.trnDate, content.transaction.trnId)
        rejectBtsTransactionUseCase
            .prepare(body)
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess {
                    // Stops the countdown before navigating, so a timeout cannot follow a
                    // rejection that succeeded.
                    cancelTimeoutJob()
                    // Reads the state again when the call succeeds, so the title and transfer type
                    // can be null if the content was cleared in the meantime.
                    val t = _state.value.content?.transaction
                    _events.send(
                        ConfirmationEffect.NavigateToCancelReject(
                            ocAliasLabel = t?.title,
                            ocAliasType = t?.transferType,
                        ),
                    )
                }
                result.onFailure { emitError() }
            }.doFinally {
                _state.update { it.copy(progress = false) }
            }.catch {
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitError(it)
            }.launchIn(viewModelScope)
    }

    /**
     * Returns null when no content exists yet, and Unit once one of the two confirmation paths has
     * started.
     */
    fun onConfirm(): Unit? =
        _state.value.content?.let { currentContent ->
            if (currentContent.authorizationType == BlikV2AuthorizationTypeModel.NONE) {
                confirmTransaction()
            } else {
                confirmChallenge(ChallengeAuthorization.Pin(currentContent.pin))
            }
        }

    /**
     * Also called directly after a successful challenge; it sends the transaction's auth token
     * together with its date and id.
     */
    fun confirmTransaction() {
        val content = _state.value.content ?: return
        val h = TransactionIdentifier(content.transaction.trnDate, content.transaction.trnId)
        confirmBtsTransactionUseCase
            .prepare(ConfirmBtsTransactionParams(content.transaction.auth.token, h))
            .onStart { _state.update { it.copy(progress = true) } }
            .onEach { result ->
                result.onSuccess {
                    cancelTimeoutJob()
                    _events.send(ConfirmationEffect.NavigateToSummary)
                }
                // A failed Result is matched by transaction-error type, while thrown exceptions go
                // to emitMappedError in catch below.
                result.onFailure(::emitErrorModel)
            }.doFinally {
                _state.update { it.copy(progress = false) }
            }.catch {
                Logger.error(this@BlikV2CodeConfirmationViewModel.logTag(), it)
                emitMappedError(it)
            }.launchIn(viewModelScope)
    }

    /**
     * If the date cannot be parsed, the start time falls back to 0L, so the expiry becomes just
     * the timeout length after the epoch and initTransaction goes straight to timeout.
     */
    private fun getTransactionExpiryMillis(transaction: BlikBtsTransactionModel): Long {
        val startTimestampMillis =
            timeManager.parseDate(transaction.date, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
                ?.toInstant()?.toEpochMilli() ?: 0L

        return startTimestampMillis + getTransferTimeoutMillis(transaction).inWholeMilliseconds
    }

    /**
     * Web purchases get the medium delay; every other transfer type gets the short one.
     */
    private fun getTransferTimeoutMillis(transaction: BlikBtsTransactionModel): Duration =
        when (transaction.transferType) {
            TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE -> TimeoutConfig.getMediumDelay()
            else -> TimeoutConfig.getShortDelay()
        }

    companion object {
        /**
         * Sets both the tick spacing and the minimum time left that is needed to start a
         * countdown.
         */
        private val COUNTDOWN_INTERVAL = 1.seconds
    }
}
