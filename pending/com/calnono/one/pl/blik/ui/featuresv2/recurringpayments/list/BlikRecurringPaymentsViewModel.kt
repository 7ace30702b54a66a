/*
 * Holds the state for a screen that lists BLIK recurring payments and the transactions still
 * awaiting confirmation, and drives navigation from it. `loadRecurringPayments` combines three
 * use-case flows, maps them into list sections and publishes a new `state`. It then starts a
 * countdown that rebuilds the awaiting-confirmation items on each tick. The private fields
 * `transactions`, `expirationTimes` and `earliestExpiration` are written only by that load and
 * read by the countdown and by item selection, so both see nothing until a load has emitted.
 * One-off events such as navigation and errors go out through `effects`, not through `state`.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.recurring3.BlikRecurringPaymentsSections
import app.blik.recurring4.BlikRecurringPaymentsViewState
import app.blik.recurring4.RecurringPaymentsEffect
import app.core.result.Result2
import app.core.result.getOrDefault
import app.core.result.getOrNull
import blik.recurring.BlikRecurringPaymentItem
import blik.recurring.BlikRecurringTransactionId
import blik.recurring.BlikRecurringTransactionItem
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.CompleteBlikRecurringPaymentsOnboardingUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchBlikRecurringPaymentsUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.IsBlikRecurringPaymentsOnboardingCompletedUseCase
import com.calnono.one.pl.domain.extensions.safePrepareWithErrorHandler
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper2.RecurringTransactionMapper
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Registered into the `ViewModel` multibinding for `AppScope`, and exposes the
 * `SafeFlowUseCaseDelegate` members by forwarding them to the injected delegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BlikRecurringPaymentsViewModel(
    private val isBlikRecurringPaymentsOnboardingCompletedUseCase: IsBlikRecurringPaymentsOnboardingCompletedUseCase,
    private val completeBlikRecurringPaymentsOnboardingUseCase: CompleteBlikRecurringPaymentsOnboardingUseCase,
    private val fetchBlikRecurringTransactionsToConfirmUseCase: FetchBlikRecurringTransactionsToConfirmUseCase,
    private val fetchBlikRecurringPaymentsUseCase: FetchBlikRecurringPaymentsUseCase,
    private val blikRecurringPaymentsItemMapper: RecurringTransactionMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        /**
         * The countdown ticks once per second.
         */
        private val COUNTDOWN_TICK_INTERVAL = 1.toDuration(DurationUnit.SECONDS)
    }

    private val _state = MutableStateFlow(BlikRecurringPaymentsViewState.EMPTY)
    val state = _state.asStateFlow()

    /**
     * A default `Channel` is rendezvous, so `send` suspends until a collector receives it, and
     * `receiveAsFlow` hands each effect to only one collector.
     */
    private val effectChannel = Channel<RecurringPaymentsEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * These four fields are replaced as a whole on each successful load emission rather than
     * merged.
     */
    private var transactions = emptyList<BlikRecurringTransactionModel>()
    /**
     * Keyed by the mapped list item, with the transaction's expiration time in milliseconds as the
     * value.
     */
    private var expirationTimes = emptyMap<BlikRecurringTransactionItem, Long>()
    private var countdownJob: Job? = null
    private var earliestExpiration: Long? = null

    /**
     * Joins the active and inactive items in that order and leaves out awaiting-confirmation
     * items; a missing section adds nothing.
     */
    val allPayments: List<BlikRecurringPaymentItem>
        get() = (
            state.value.listSections.active?.items ?: listOf()
            ) + (state.value.listSections.inactive?.items ?: listOf())

    fun onRecurringTransactionItemSelected(recurringTransactionId: BlikRecurringTransactionId) {
        // Matches the raw transaction through its mapped key; an unknown id falls through to the
        // generic error effect below.
        transactions.find { blikRecurringPaymentsItemMapper.toTransactionKey(it) == recurringTransactionId }?.let { selectedTransaction ->
            val finalRecurringTransactionExpirationTime = expirationTimes.entries.find { it.key.id == recurringTransactionId }?.value ?: 0L
            val remainingTime = blikRecurringPaymentsItemMapper.calculateRemainingTime(finalRecurringTransactionExpirationTime)
            // An expired transaction can no longer be confirmed
            if (remainingTime == Duration.ZERO) return
            viewModelScope.launch {
                effectChannel.send(RecurringPaymentsEffect.NavigateToTransactionConfirmation(selectedTransaction))
            }
        } ?: run {
            viewModelScope.launch {
                effectChannel.send(RecurringPaymentsEffect.ErrorEffect(GlobalErrorType.GENERIC_ERROR))
            }
        }
    }

    fun ensureCountdownTimer() {
        // The null-safe `!= true` check also covers a null job, so a timer that was stopped,
        // cancelled or already finished is restarted.
        if (countdownJob == null || countdownJob?.isActive != true) {
            startCountdownTimer()
        }
    }

    /**
     * Only cancels; the finished job stays in `countdownJob`, which lets `ensureCountdownTimer`
     * start a fresh one later.
     */
    fun stopCountdownTimer() {
        countdownJob?.cancel()
    }

    fun completeOnboarding() {
        safePrepare(completeBlikRecurringPaymentsOnboardingUseCase)
            .onEach {
                // `isOnboarding` changes only when the use case emits; nothing happens here if it
                // fails.
                _state.update { currentState -> currentState.copy(isOnboarding = false) }
            }
            .launchIn(viewModelScope)
    }

    fun loadRecurringPayments() {
        // `combine` emits only after all three flows have each emitted once, then again whenever
        // any of them emits.
        combine(
            isBlikRecurringPaymentsOnboardingCompletedUseCase.safePrepareWithErrorHandler { setErrorState(it) },
            fetchBlikRecurringTransactionsToConfirmUseCase.safePrepareWithErrorHandler { setErrorState(it) },
            fetchBlikRecurringPaymentsUseCase.safePrepareWithErrorHandler { setErrorState(it) }
        ) { isOnboardingCompleted, transactionsResult, recurringPaymentsResult ->
            val isTransactionsError = transactionsResult is Result2.Failure
            val isPaymentsError = recurringPaymentsResult is Result2.Failure
            // The screen goes into the error state only when both fetches fail. For example, if
            // transactions fail and payments succeed, the flag stays false and the payments still
            // show, with `transactionsFailed = true` passed to the section mapper.
            val isError = isTransactionsError && isPaymentsError
            if (isError) {
                // This early return leaves `transactions`, `expirationTimes` and
                // `earliestExpiration` at their values from the previous emission.
                return@combine Triple(isOnboardingCompleted, BlikRecurringPaymentsSections.EMPTY, isError)
            }
            transactions = transactionsResult.getOrDefault(emptyList())
            // `associate` keeps only the last expiration time if two transactions map to equal
            // items.
            expirationTimes = transactions.associate {
                val (item, expirationMillis) = blikRecurringPaymentsItemMapper.mapTransaction(it)
                item to expirationMillis
            }
            // Null when there are no transactions to confirm.
            earliestExpiration = expirationTimes.values.minOrNull()
            val recurringPayments = recurringPaymentsResult.getOrNull()
            val activePayments = recurringPayments?.active.orEmpty()
            val inactivePayments = recurringPayments?.inactive.orEmpty()
            val transactionKeys = expirationTimes.keys.toList()
            // The second argument marks active items with true and inactive items with false.
            val mappedActivePayments = activePayments.map { payment ->
                blikRecurringPaymentsItemMapper.mapRecurringPayment(payment, true)
            }
            val mappedInactivePayments = inactivePayments.map { payment ->
                blikRecurringPaymentsItemMapper.mapRecurringPayment(payment, false)
            }
            val sections = BlikRecurringPaymentsStateMapper.map(
                transactionKeys = transactionKeys,
                activePayments = mappedActivePayments,
                inactivePayments = mappedInactivePayments,
                transactionsFailed = isTransactionsError,
                paymentsFailed = isPaymentsError
            )
            Triple(
                isOnboardingCompleted,
                sections,
                false
            )
        }.onStart { _state.value = BlikRecurringPaymentsViewState.EMPTY.copy(isLoading = true) }
            .onEach { (isOnboardingCompleted, sections, isError) ->
                _state.value = BlikRecurringPaymentsViewState(
                    isLoading = false,
                    isOnboarding = isOnboardingCompleted.not(),
                    isEmptyList = sections.isEmpty && isError.not(),
                    isError = isError,
                    listSections = sections
                )
                // This restarts the countdown on each emission, since `startCountdownTimer`
                // cancels any earlier job first.
                startCountdownTimer()
            }
            .launchIn(viewModelScope)
    }

    private fun startCountdownTimer() {
        // With no transactions, nothing is started and any current job is left as it is.
        if (expirationTimes.isNotEmpty()) {
            // The fallback to 0 is not reached here, because a non-empty map always comes with a
            // non-null earliest expiration set in the same step.
            val remainingTime = blikRecurringPaymentsItemMapper.calculateRemainingTime(earliestExpiration ?: 0)
            countdownJob?.cancel()
            countdownJob = remainingTime.flowCountdownTimer(COUNTDOWN_TICK_INTERVAL)
                .onEach {
                    // Each tick refreshes every awaiting item, not only the one with the earliest
                    // expiration.
                    updateAwaitingConfirmation()
                }.launchIn(viewModelScope)
        }
    }

    private fun updateAwaitingConfirmation() {
        // The awaiting section's items are replaced wholesale by the current map entries, in map
        // order.
        val newItems = expirationTimes.map { (item, expirationTime) ->
            blikRecurringPaymentsItemMapper.refreshExpiration(item, expirationTime)
        }
        _state.update { currentState ->
            val updatedAwaitingSection = currentState.listSections.awaitingConfirmation?.copy(items = newItems)
            currentState.copy(listSections = currentState.listSections.copy(awaitingConfirmation = updatedAwaitingSection))
        }
    }

    private fun setErrorState(globalErrorType: GlobalErrorType) {
        // An unauthorized error goes to `globalErrorManager` and leaves the screen state alone.
        if (globalErrorType == GlobalErrorType.UNAUTHORIZED) {
            viewModelScope.launch {
                globalErrorManager.emitErrorType(GlobalErrorType.UNAUTHORIZED)
            }
        } else {
            // Any other error replaces the whole state with `EMPTY`, which drops the sections that
            // were already loaded.
            _state.value = BlikRecurringPaymentsViewState.EMPTY.copy(isError = true)
        }
    }
}
