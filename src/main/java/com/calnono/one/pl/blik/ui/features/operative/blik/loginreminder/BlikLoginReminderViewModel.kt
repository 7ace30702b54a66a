/*
 * Counts down until a pending BLIK transaction expires, then cancels it with the TIMEOUT reason.
 * initTransaction has to be called first. It computes the expiry from the transaction time plus a
 * delay that depends on the transaction type, then stores the transaction and the seconds left in
 * state. It then either cancels at once or starts a one-second countdown in viewModelScope. Each
 * tick rewrites secondsToExpire, and reaching zero runs the cancel use case, whose result becomes
 * an event on a channel the screen collects.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.usecase.CancelBlikTransactionUseCase
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import blik7.DelayConfig
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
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
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.common.time.Timestamped

/**
 * Anvil adds this class to the AppScope multibinding of ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikLoginReminderViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cancelBlikTransactionUseCase: CancelBlikTransactionUseCase,
    private val timeProvider: Timestamped
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Starts as EMPTY and is exposed read-only through state.
     */
    private val mutableState: MutableStateFlow<BlikLoginReminderViewState> =
        MutableStateFlow(BlikLoginReminderViewState.EMPTY)
    val state: StateFlow<BlikLoginReminderViewState>
        get() = mutableState

    /**
     * Channel() is a rendezvous channel, so a send suspends until the screen collects it, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel: Channel<BlikLoginReminderEvent> = Channel()
    val events: Flow<BlikLoginReminderEvent> = eventChannel.receiveAsFlow()

    /**
     * This is the countdown started by initTransaction, and since it runs in viewModelScope it
     * stops when the view model is cleared.
     */
    private var transactionJob: Job? = null

    companion object {
        private val COUNTDOWN_STEP = 1.seconds
    }

    fun initTransaction(transaction: BlikTransactionModel) {
        // For example, a transaction time of 10000 ms plus a delay of 120000 ms gives an expiry of
        // 130000 ms. If the time is now 100000 ms, 30 s are left.
        val expiryTime = calculateExpiryMillis(transaction)
        val millisToExpire = expiryTime - timeProvider.timeMillis
        // A negative remainder is clamped to zero, so a transaction that has already expired shows
        // 0 seconds.
        val timeToExpire = millisToExpire.toDuration(DurationUnit.MILLISECONDS).coerceAtLeast(
            minimumValue = Duration.ZERO
        )

        // The content is stored before any cancel because onTransactionCancel reads the
        // transaction back from state.
        mutableState.update {
            it.copy(
                content = BlikLoginReminderViewState.Content(
                    secondsToExpire = timeToExpire.inWholeSeconds,
                    transaction = transaction
                )
            )
        }

        // With 900 ms left, inWholeSeconds already shows 0, so the transaction is cancelled at
        // once and no timer is started.
        if (timeToExpire < 1.seconds) {
            onTransactionCancel()
        } else {
            // Each emitted Duration goes to onCountdownTick, and launchIn ties the collection to
            // viewModelScope.
            transactionJob = flowCountdownTimer(timeToExpire, COUNTDOWN_STEP).onEach {
                onCountdownTick(it)
            }.launchIn(viewModelScope)
        }
    }

    private fun calculateExpiryMillis(transaction: BlikTransactionModel): Long {
        // Adds the timeout to transaction.time.time in milliseconds, the same unit as the
        // timeProvider.timeMillis it is compared with.
        return transaction.time.time.plus(getCancellationTimeoutMillis(transaction))
    }

    private fun getCancellationTimeoutMillis(transaction: BlikTransactionModel): Long {
        // Web purchases get the medium delay, and every other transaction type gets the short one.
        val cancellationTimeout = when (transaction.type) {
            BlikTransactionTypeModel.WEB_PURCHASES -> DelayConfig.mediumDelay
            else -> DelayConfig.shortDelay
        }

        return cancellationTimeout.inWholeMilliseconds
    }

    private fun onCountdownTick(timeLeft: Duration) {
        mutableState.update {
            it.copy(
                content = it.content?.copy(
                    secondsToExpire = timeLeft.inWholeSeconds
                )
            )
        }

        // The cancel runs only when the tick value is exactly Duration.ZERO.
        if (timeLeft == Duration.ZERO) {
            onTransactionCancel()
        }
    }

    private fun onTransactionCancel() {
        // With no content there is no transaction to cancel, so the method returns without doing
        // anything.
        val payload =
            state.value.content?.transaction ?: return

        // safePrepare comes from the delegated SafeFlowUseCaseDelegate, and its dismissAction
        // closes the module.
        cancelBlikTransactionUseCase.safePrepare(
            CancelBlikTransactionUseCase.Input(
                payload,
                BlikCancellationTypeModel.TIMEOUT
            ),
            dismissAction = { sendCloseModule() }
        ).onStart { mutableState.update { prev -> prev.copy(isLoading = true) } }.onEach {
            // Success leads to the timeout screen, and any failure becomes a generic error event
            // whatever its cause.
            when (it) {
                is Result.Success -> eventChannel.send(BlikLoginReminderEvent.NavigateToTimeout)
                is Result.Failure -> eventChannel.send(BlikLoginReminderEvent.Error(type = GlobalErrorType.GENERIC_ERROR))
            }
        }.catch {
            // The loading flag is reset here, when the flow throws.
            mutableState.update { prev -> prev.copy(isLoading = false) }
        }.launchIn(viewModelScope)
    }

    private fun sendCloseModule() {
        // The callback cannot suspend, so the send is launched in a coroutine.
        sendAsync(eventChannel, BlikLoginReminderEvent.CloseModule)
    }

    private fun sendAsync(channel: Channel<BlikLoginReminderEvent>, event: BlikLoginReminderEvent) {
        // Launching in viewModelScope lets the rendezvous send wait for a collector without
        // blocking the caller. The event is lost if the scope is cancelled first.
        viewModelScope.launch { channel.send(event) }
    }
}
