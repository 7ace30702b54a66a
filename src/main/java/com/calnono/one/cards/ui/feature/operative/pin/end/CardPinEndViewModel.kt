/*
 * Fetches a card PIN, publishes it, and then counts down a viewing window until the view is told
 * to close. getPin runs the query use case as a flow. On success it writes PinSuccess to state and
 * starts a java.util.Timer whose task updates remainingSeconds each period. One-shot outcomes go
 * through the effects channel. cancelTimer ends the countdown and emits CloseDialog; the timer's
 * own task calls it when time runs out.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.pin.CardPinModel
import app.timer.newTimer
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardConfirmDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Anvil adds this class to the AppScope multibinding bound as ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardPinEndViewModel(
    private val getCardConfirmDataPinQueryUseCase: GetCardConfirmDataPinQueryUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cardsConfig: CardFilterSettings
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class PinState {
        object Loading : PinState()
        data class PinSuccess(val pinModel: CardPinModel) : PinState()
    }

    sealed class PinEvent {
        object PinError : PinEvent()
        object CloseDialog : PinEvent()
    }

    private val mutableState: MutableStateFlow<PinState> = MutableStateFlow(PinState.Loading)
    val state: StateFlow<PinState> = mutableState.asStateFlow()

    /**
     * With rendezvous capacity, send suspends until a collector of effects receives the event, so
     * nothing is buffered while no one collects.
     */
    private val effectChannel = Channel<PinEvent>(capacity = Channel.RENDEZVOUS)
    val effects: Flow<PinEvent> = effectChannel.receiveAsFlow()

    /**
     * Starts at the full limit, so anything read before the first tick shows the whole window.
     */
    private val mutableRemainingSeconds = MutableStateFlow(cardsConfig.limit)
    val remainingSeconds: StateFlow<Int> = mutableRemainingSeconds.asStateFlow()

    /**
     * Replaced on every startTimer call.
     */
    private var timer: Timer? = null

    fun getTimer(): Timer? = timer

    fun cancelTimer(
        timerTask: TimerTask? = null,
        closeDialog: Boolean = true
    ) {
        // When given the timer's own task, only that task is cancelled and the Timer stays in the
        // field; otherwise the whole timer is cancelled, which does nothing if none was started.
        if (timerTask != null) {
            timerTask.cancel()
        } else {
            timer?.cancel()
        }

        if (closeDialog) {
            // Sent from a new coroutine because send suspends, and this method is also called on
            // the timer's thread.
            viewModelScope.launch {
                effectChannel.send(PinEvent.CloseDialog)
            }
        }
    }

    fun getPin() = safePrepare(getCardConfirmDataPinQueryUseCase)
        .onStart {
            loadingViewModelManager.showCustom()
        }
        .onEach { pinModel ->
            if (pinModel != null) {
                mutableState.value = PinState.PinSuccess(pinModel)
                // limit is in seconds, so a limit of 30 gives an end time of 30000 ms.
                startTimer(cardsConfig.limit * SECOND_TIME.toLong())
            } else {
                // A null model leaves state at Loading and only sends PinError.
                effectChannel.send(PinEvent.PinError)
            }
        }.catch {
            // An exception ends the flow here without changing state or sending an event.
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)

    // Publishes the remaining whole seconds every period and closes the dialog once endTimeMs has elapsed
    fun startTimer(endTimeMs: Long, periodMs: Long = SECOND_TIME.toLong()) {
        var elapsed = 0L
        timer = newTimer(null, false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // With endTimeMs 30000 and a 1000 ms period, the task runs at once (delay 0)
                    // and then every second. At elapsed 0 it publishes 30, at 29000 it publishes
                    // 1, and at 30000 it cancels itself and requests CloseDialog.
                    if (elapsed >= endTimeMs) {
                        cancelTimer(timerTask = this)
                    } else {
                        val remaining = ((endTimeMs - elapsed) / SECOND_TIME).toInt()
                        // Integer division rounds down, so 500 ms left gives 0, and this guard
                        // keeps remainingSeconds from being set to 0.
                        if (remaining > 0) {
                            mutableRemainingSeconds.value = remaining
                        }
                        // elapsed counts runs times the period, not wall-clock time.
                        elapsed += periodMs
                    }
                }
            }, 0, periodMs)
        }
    }

    companion object {
        /**
         * Milliseconds per second: it scales limit up to milliseconds and turns the remaining
         * milliseconds back into seconds.
         */
        private const val SECOND_TIME = 1000
    }
}
