/*
 * Keeps the recurring payment details screen's state: the payment list, which payment is selected,
 * that payment's transaction history, and alias renames. updateItems and selectItem change the
 * selection and then call getHistory. getHistory runs the history use case and writes the loading,
 * items and error fields into mutableState, which callers read through state. One-time outcomes go
 * out through effectChannel, exposed as effects. Every use case flow is launched in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import blik.recurring.BlikRecurringPaymentId
import blik.recurring.BlikRecurringPaymentItem
import blik.recurringpayments.BlikRecurringPaymentDetailsEffect
import blik.recurringpayments.BlikRecurringPaymentDetailsViewState
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.ChangeRecurringPaymentAliasNameUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.GetRecurringPaymentHistoryUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import transactionhistory.TransactionHistoryMapper
import transactionhistory.toAccountReference
import transactionhistory.toAliasedAccount

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class BlikRecurringPaymentDetailsViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getRecurringPaymentHistoryUseCase: GetRecurringPaymentHistoryUseCase,
    private val changeRecurringPaymentAliasNameUseCase: ChangeRecurringPaymentAliasNameUseCase,
    private val blikRecurringPaymentHistoryItemsMapper: TransactionHistoryMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * All writes go through update, which applies each change atomically so concurrent changes to
     * other fields are not lost.
     */
    private val mutableState = MutableStateFlow(BlikRecurringPaymentDetailsViewState.EMPTY)

    val state: StateFlow<BlikRecurringPaymentDetailsViewState> =
        mutableState.asStateFlow()

    /**
     * A default Channel() has no buffer: send suspends until a collector takes the value. With
     * receiveAsFlow, each effect reaches only one collector.
     */
    private val effectChannel = Channel<BlikRecurringPaymentDetailsEffect>()

    val effects: Flow<BlikRecurringPaymentDetailsEffect> =
        effectChannel.receiveAsFlow()

    /**
     * If nothing is selected, or the payment yields no account reference, this returns without
     * touching state, so any earlier history and flags stay as they were.
     */
    private fun getHistory() {
        val payment = state.value.selectedRecurringPayment ?: return

        val accountNumber =
            payment.toAccountReference() ?: return

        getRecurringPaymentHistoryUseCase.safePrepare(
            accountNumber
        )
            .onStart {
                // Clearing the items and setting loading before the first result stops the
                // previous payment's history from showing while the new one loads.
                mutableState.update { current ->
                    current.copy(
                        historyLoading = true,
                        historyItems = emptyList()
                    )
                }
            }
            .onEach { result ->
                if (result is Result.Success) {
                    val items = result.data
                    // The icon URL is read from the state current at the time of this update, not
                    // from when the request started.
                    mutableState.update { current ->
                        current.copy(
                            historyError = false,
                            historyItems = blikRecurringPaymentHistoryItemsMapper.buildGroupedItems(
                                items,
                                selectedItemIconUrl = current.selectedRecurringPayment?.iconUrl
                            )
                        )
                    }
                }

                // A failure only sets the error flag; the items stay as onStart left them, which
                // is empty.
                if (result is Result.Failure) {
                    val error = result.error
                    mutableState.update { current ->
                        current.copy(
                            historyError = true
                        )
                    }
                }
            }
            .onCompletion {
                // onCompletion runs on normal completion, on an error or on cancellation, so the
                // loading flag is always reset.
                mutableState.update { current ->
                    current.copy(historyLoading = false)
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Renames the selected payment both in the list and in the selected copy, matching by id.
     * Example: list [A, B], selected B, alias "Gym" gives B's description "Gym" in both places and
     * leaves A unchanged.
     */
    private fun applyAlias(newAlias: String) {
        mutableState.update { current ->
            val newSelected =
                current.selectedRecurringPayment?.copy(
                    description = newAlias
                )

            current.copy(
                recurringPaymentItems = current.recurringPaymentItems.map { payment ->
                    if (payment.id == current.selectedRecurringPayment?.id) {
                        payment.copy(description = newAlias)
                    } else {
                        payment
                    }
                },
                selectedRecurringPayment = newSelected
            )
        }
    }

    /**
     * Returns silently if nothing is selected or no aliased account can be built. Local state
     * changes only after the server call succeeds.
     */
    fun changeRecurringPaymentAliasName(newAlias: String) {
        val payment = state.value.selectedRecurringPayment ?: return
        val aliasedAccountNumber = payment.toAliasedAccount(newAlias) ?: return


        changeRecurringPaymentAliasNameUseCase.safePrepare(aliasedAccountNumber)
            .onEach { result ->
                if (result is Result.Success) {
                    // State is updated before the effect is sent, so whoever handles AliasChanged
                    // already sees the new alias.
                    applyAlias(newAlias)

                    effectChannel.send(
                        BlikRecurringPaymentDetailsEffect.AliasChanged
                    )
                }

                if (result is Result.Failure) {
                    effectChannel.send(
                        BlikRecurringPaymentDetailsEffect.AliasChangeFailed
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectItem(item: BlikRecurringPaymentItem) {
        // Choosing the item that is already selected (compared with ==) skips a history reload.
        if (item == state.value.selectedRecurringPayment) return

        mutableState.update {
            it.copy(
                selectedRecurringPayment = item,
            )
        }

        getHistory()
    }

    /**
     * The selection is looked up by id in the new list. If the id is missing, the selection
     * becomes null and getHistory loads nothing.
     */
    fun updateItems(blikRecurringPaymentItems: List<BlikRecurringPaymentItem>, selectedItemId: BlikRecurringPaymentId) {
        mutableState.update { current ->
            current.copy(
                recurringPaymentItems = blikRecurringPaymentItems,
                selectedRecurringPayment = blikRecurringPaymentItems.firstOrNull { it.id == selectedItemId },
            )
        }
        getHistory()
    }

    fun unregisterRecurringPaymentAlias() {
        val item = state.value.selectedRecurringPayment ?: return

        // Does no unregistering here; it only sends the payment id as an effect. The send runs in
        // a coroutine because it suspends until the effect is collected.
        viewModelScope.launch {
            effectChannel.send(
                BlikRecurringPaymentDetailsEffect.UnregisterRecurringPayment(id = item.id)
            )

        }
    }
}
