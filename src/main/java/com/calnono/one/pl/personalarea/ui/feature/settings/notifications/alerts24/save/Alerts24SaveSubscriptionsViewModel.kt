/*
 * Saves a list of Alerts24 subscriptions and exposes the progress as a three-state StateFlow for
 * the UI to observe. saveSubscriptions either fails at once on a null or empty list, or runs the
 * set-subscriptions use case through the delegate's safePrepare. It collects the resulting flow in
 * viewModelScope, so the work stops when the view model is cleared.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import alerts24.model.Alerts24SubscriptionModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.usecase.SetAlerts24SubscriptionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class Alerts24SaveSubscriptionsViewModel @Inject constructor(
    private val setAlerts24SubscriptionsUseCase: SetAlerts24SubscriptionsUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as InProgress, so a collector that subscribes before any save sees progress rather
     * than a result.
     */
    private val _state = MutableStateFlow<SaveSubscriptionsState>(SaveSubscriptionsState.InProgress)
    /**
     * Read-only view of _state, so only this class changes the state.
     */
    val state: StateFlow<SaveSubscriptionsState> = _state

    fun saveSubscriptions(subscriptions: List<Alerts24SubscriptionModel>?) {
        if (subscriptions.isNullOrEmpty()) {
            // Nothing to save is reported as a failure
            _state.value = SaveSubscriptionsState.Failure
        } else {
            // Each call starts a separate collection without cancelling an earlier one, so after
            // two calls the state shows whichever result is emitted last.
            setAlerts24SubscriptionsUseCase.safePrepare(subscriptions)
                .onStart { _state.value = SaveSubscriptionsState.InProgress }
                .onEach { result ->
                    if (result is Result.Success) {
                        _state.value = SaveSubscriptionsState.Success
                    }
                    // Any result that is neither Success nor Failure leaves the state as it was.
                    if (result is Result.Failure) {
                        _state.value = SaveSubscriptionsState.Failure
                    }
                }.launchIn(viewModelScope)
        }
    }
}
