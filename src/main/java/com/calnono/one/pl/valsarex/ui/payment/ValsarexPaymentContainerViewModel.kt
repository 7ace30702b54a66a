package com.calnono.one.pl.valsarex.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.session.LoginState
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.pl.valsarex.domain.usecase.CreatePaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetUserSessionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.agreement.Outcome
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.core.result.Result2.Failure
import app.core.result.Result2.Success

/**
 * Runs the payment flow: it checks login, loads the accounts, creates the payment and counts down
 * the time allowed. Results reach the UI through two channels: eventFlow carries one-off screen
 * events and timeFlow carries countdown ticks.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
@SuppressWarnings("TooManyFunctions", "LongParameterList")
class ValsarexPaymentContainerViewModel(
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val accountsForPaymentUseCase: GetAccountsForPaymentUseCase,
    private val userSessionUseCase: GetUserSessionUseCase,
    private val loginStatusUseCase: GetLoginStatusUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Stays null until updatePaymentData is called, and executePayment dereferences it with !!, so
     * that call must come first.
     */
    private var paymentData: CreatePaymentData? = null

    private var timer: Timer? = null

    /**
     * Holds milliseconds even though setElapsedTime takes seconds. It is the time left, not the
     * time used: the timer task lowers it by 1000 on each tick.
     */
    private var elapsedTime: Long = 0

    sealed class ViewEvent {
        data object PaymentFailed : ViewEvent()
        data object PaymentSuccess : ViewEvent()
        data class PaymentError(val error: Outcome? = null) : ViewEvent()
        data class UserLoginStatus(val logged: Boolean) : ViewEvent()
        data class ExecuteLogin(val autoPay: Boolean) : ViewEvent()
        data class ShowPayment(val accounts: List<ValsarexAccountModel>) : ViewEvent()
        data object TimeIsUpError : ViewEvent()
    }

    sealed class TimerState {
        data class OnUpdateTimeProgress(val timeLeft: Long) : TimerState()
    }

    /**
     * This rendezvous channel has default capacity, so each send suspends in its coroutine until a
     * collector receives it. With receiveAsFlow, each event goes to just one collector.
     */
    private val _eventFlow = Channel<ViewEvent>()
    val eventFlow = _eventFlow.receiveAsFlow()
    /**
     * Conflated, so a slow collector sees only the latest time left and the older ticks are
     * dropped.
     */
    private val _timeFlow = Channel<TimerState>(Channel.CONFLATED)
    val timeFlow = _timeFlow.receiveAsFlow()

    /**
     * Stops the timer without clearing the field. A later setElapsedTime cancels it again before
     * replacing it.
     */
    fun cancelTimer() {
        timer?.cancel()
    }

    fun closeWithFailed() {
        viewModelScope.launch {
            _eventFlow.send(ViewEvent.PaymentFailed)
        }
    }

    fun updatePaymentData(createPaymentData: CreatePaymentData) {
        // The stored copy always carries securityLevel 2048, whatever the caller set.
        paymentData = createPaymentData.copy(securityLevel = 2048)
    }

    /**
     * A Success becomes PaymentSuccess and a Failure becomes PaymentError carrying its error. Any
     * other result emits nothing.
     */
    fun executePayment() {
        safePrepare(createPaymentUseCase, paymentData!!)
            .onEach { result ->
                if (result is Success) {
                    viewModelScope.launch {
                        _eventFlow.send(ViewEvent.PaymentSuccess)
                    }
                }
                if (result is Failure) {
                    val cause = result.error
                    viewModelScope.launch {
                        _eventFlow.send(ViewEvent.PaymentError(cause))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each value the login status use case emits is sent on as a UserLoginStatus event.
     */
    fun getLoginStatus() {
        safePrepare(loginStatusUseCase)
            .onEach {
                viewModelScope.launch {
                    _eventFlow.send(ViewEvent.UserLoginStatus(it))
                }
            }.launchIn(viewModelScope)
    }

    fun onExecuteLogin(autoPay: Boolean) {
        viewModelScope.launch {
            _eventFlow.send(ViewEvent.ExecuteLogin(autoPay))
        }
    }

    /**
     * If the accounts cannot be loaded, the flow closes with PaymentFailed, not PaymentError.
     */
    fun onLogged() {
        val limit = DEFAULT_LIMIT
        safePrepare(accountsForPaymentUseCase, limit)
            .onEach { result ->
                when (result) {
                    is Success -> viewModelScope.launch {
                        _eventFlow.send(ViewEvent.ShowPayment(result.data))
                    }
                    is Failure -> viewModelScope.launch {
                        _eventFlow.send(ViewEvent.PaymentFailed)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only LoginState.LOGGED goes on to load the accounts. Every other state ends the flow with
     * PaymentFailed.
     */
    fun onLoginFinished() {
        safePrepare(userSessionUseCase)
            .onEach {
                if (it == LoginState.LOGGED) {
                    onLogged()
                } else {
                    viewModelScope.launch {
                        _eventFlow.send(ViewEvent.PaymentFailed)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun getElapsedTime() = elapsedTime

    /**
     * A null argument leaves both the time and any running timer untouched. For example, 90
     * seconds becomes 90000 ms. Ticks start at once and repeat every 1000 ms, so the 90th tick
     * takes the value to 0 and triggers TimeIsUpError.
     */
    fun setElapsedTime(timeOperativeSeconds: Int?) {
        timeOperativeSeconds?.let { operativeTimeSeconds ->
            elapsedTime = operativeTimeSeconds * 1000L
            viewModelScope.launch {
                // Cancels and purges the previous timer so that two countdowns never lower
                // elapsedTime at the same time.
                timer?.run {
                    cancel()
                    purge()
                }
                timer = Timer()
                // Publishes the remaining time every second and reports when it runs out
                timer?.schedule(object : TimerTask() {
                    // This runs on the Timer's own thread, not in a coroutine, so each send is
                    // launched into viewModelScope.
                    override fun run() {
                        viewModelScope.launch {
                            _timeFlow.send(TimerState.OnUpdateTimeProgress(elapsedTime))
                        }
                        elapsedTime -= 1000L
                        if (elapsedTime <= 0L) {
                            // This cancels only this task. The Timer object stays in the field
                            // until cancelTimer or the next setElapsedTime.
                            cancel()
                            viewModelScope.launch {
                                _eventFlow.send(ViewEvent.TimeIsUpError)
                            }
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    companion object {
        /**
         * This is the only argument onLogged passes to the accounts use case.
         */
        private const val DEFAULT_LIMIT = 64
    }
}
