/*
 * Runs a countdown to a BLIK transaction's expiry and tells the screen to cancel when it runs out.
 * initTransaction must be called first. It works out the expiry from the transaction's parsed time
 * plus a timeout chosen by transfer type, and writes the whole seconds left into state. It then
 * either sends the cancel event at once or starts a one-second ticker in viewModelScope. Each tick
 * rewrites the seconds in state, and the tick at zero sends the cancel event.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.squareup.anvil.annotations.ContributesMultibinding
import blik7.DelayConfig
import injection.config.AppScope
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.time.Timestamped

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class BlikV2LoginReminderViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val timeProvider: Timestamped,
    private val timeManager: TimeManager,
) : ViewModel(),
    SafeFlowUseCaseDelegate by delegate {

    /**
     * Holds the running ticker collection; viewModelScope cancels it when the ViewModel is
     * cleared.
     */
    private var countdownJob: Job? = null

    private val mutableState = MutableStateFlow(BlikV2LoginReminderViewState.getEmpty())
    val state = mutableState as StateFlow<BlikV2LoginReminderViewState>

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<LoginReminderEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun initTransaction(transaction: BlikBtsTransactionModel) {
        // Example: if expiry falls 5,000 ms after the current clock, endTime is 5000; an expiry in
        // the past makes it negative.
        val endTime = getExpiryMillis(transaction) - timeProvider.timeMillis
        // An already expired transaction counts as zero time left
        val timeLeft = endTime.milliseconds.coerceAtLeast(Duration.ZERO)
        mutableState.update { state ->
            state.withContent(BlikV2LoginReminderViewState.Content(timeLeft.inWholeSeconds))
        }
        // With less than a second left, such as 800 ms, the state shows 0 seconds and the cancel
        // event is sent without starting a ticker.
        if (timeLeft < 1.seconds) {
            onTransactionCancel()
        } else {
            countdownJob = flowCountdownTimer(timeLeft, TICK_DURATION)
                .onEach(::onCountdownTick)
                .launchIn(viewModelScope)
        }
    }

    private fun getExpiryMillis(transaction: BlikBtsTransactionModel): Long {
        // An unparsable time falls back to now, so the full timeout counts from the current
        // moment.
        val transactionTime = timeManager.parseDate(
            transaction.time,
            TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
        ) ?: Date()
        val timeout = getTransactionTimeout(transaction)
        return transactionTime.time + timeout.inWholeMilliseconds
    }

    private fun getTransactionTimeout(transaction: BlikBtsTransactionModel): Duration {
        // Web purchases get mediumDelay and every other transfer type gets shortDelay.
        return when (transaction.transferType) {
            TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE -> DelayConfig.mediumDelay
            else -> DelayConfig.shortDelay
        }
    }

    private fun onCountdownTick(newTimeLeft: Duration) {
        // If content were still null, copy would not run and it would stay null; initTransaction
        // sets content before any tick arrives.
        mutableState.update { state ->
            state.withContent(state.content?.copy(secondsToExpire = newTimeLeft.inWholeSeconds))
        }
        // The countdown has run out
        if (newTimeLeft == Duration.ZERO) {
            onTransactionCancel()
        }
    }

    private fun onTransactionCancel() {
        // The coroutine is needed because send suspends until the event is collected.
        viewModelScope.launch {
            eventChannel.send(LoginReminderEvent.TransactionCancel)
        }
    }

    companion object {
        private val TICK_DURATION = 1.seconds
    }
}
