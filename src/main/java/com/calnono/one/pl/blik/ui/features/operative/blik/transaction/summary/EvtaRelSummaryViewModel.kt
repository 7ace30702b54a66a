/*
 * Holds the transaction summary screen's state and turns clicks into one-off events.
 * setTransactionData builds an EvtaRelSummaryViewState from the transaction, and state stays null
 * until it is called. Clicks pass through sendEvent into a channel that the screen collects as
 * events. Back closes or logs out depending on the login context stored in the state.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * This puts the view model into the app-scope ViewModel multibinding, where a shared factory can
 * create it.
 */
@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
class EvtaRelSummaryViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<EvtaRelSummaryViewState?>(null)
    val state: StateFlow<EvtaRelSummaryViewState?> = mutableState

    /**
     * This is a rendezvous channel: each event reaches one collector, and a send waits until it is
     * received, so an event is held rather than dropped while nothing collects.
     */
    private val eventChannel = Channel<EvtaRelSummaryEvent>()
    val events = eventChannel.receiveAsFlow()

    fun setTransactionData(
        transactionModel: BlikTransactionModel,
        isBeforeLoginContext: Boolean,
        customerType: BlikCustomerCategoryModel
    ) {
        mutableState.value = EvtaRelSummaryViewState(
            isBeforeLoginContext = isBeforeLoginContext,
            customerType = customerType,
            transactionAmount = transactionModel.amount,
            transactionType = when (transactionModel) {
                is BlikRegularTransactionModel -> {
                    EvtaRelSummaryViewState.TransactionType.Regular(transactionModel.trustedEntity)
                }

                is BlikRecurringTransactionModel -> {
                    EvtaRelSummaryViewState.TransactionType.Recurring(transactionModel.isInvitation)
                }
            }
        )
    }

    fun onCloseClicked() {
        sendEvent(EvtaRelSummaryEvent.CloseBlik)
    }

    // Without a state yet, going back logs out.
    fun onBackClicked() {
        // With isBeforeLoginContext true the screen gets CloseBlik; with false it gets Logout.
        val context = state.value
        if (context != null && context.isBeforeLoginContext) {
            sendEvent(EvtaRelSummaryEvent.CloseBlik)
        } else {
            sendEvent(EvtaRelSummaryEvent.Logout)
        }
    }

    private fun sendEvent(event: EvtaRelSummaryEvent) {
        // The send runs in viewModelScope, so a send that is still waiting is cancelled when the
        // view model is cleared.
        viewModelScope.launch { eventChannel.send(event) }
    }
}
