/*
 * Loads payees and form data for recipient selection and exposes them as read-only UI state plus
 * one-shot actions. onStart runs the two use-case flows in lockstep, maps payees to selectable
 * accounts when the form data succeeds and writes them into mutableState; a form-data failure
 * emits Confirm through eventChannel instead.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.core.result.getOrDefault
import app.ixtefen.IxteFenRecipientSelectionViewState
import app.ixtefen.IxteFenSelectionAction
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import pI.PelbeDexAccountMapper

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class IxteFenRecipientSelectionViewModel(
    private val recipientAccountsMapper: PelbeDexAccountMapper,
    private val getZusPayeesUseCase: GetZusPayeesUseCase,
    private val fetchZusFormDataUseCase: FetchZusFormDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState: MutableStateFlow<IxteFenRecipientSelectionViewState> =
        MutableStateFlow(IxteFenRecipientSelectionViewState.EMPTY)

    val state = mutableState.asStateFlow()

    /**
     * Default capacity is rendezvous, so send suspends until a collector of events takes the
     * value; receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<IxteFenSelectionAction>()

    val events = eventChannel.receiveAsFlow()

    /**
     * Each call launches a new collection that viewModelScope cancels when the view model is
     * cleared.
     */
    fun onStart() {

        // zip pairs the nth payee emission with the nth form-data emission and completes when
        // either flow completes, dropping unmatched emissions.
        getZusPayeesUseCase.safePrepare(
            Unit,
        ).onStart {
            mutableState.update { currentState -> currentState.copy(isLoading = true) }
        }.zip(
            fetchZusFormDataUseCase.safePrepare(Unit),
            ::Pair,
        ).onEach { (areas, topupAccountNumber) ->

            if (topupAccountNumber is Result2.Success) {

                val accountId = topupAccountNumber.data.accountNumber.replace("_", "")
                // A failed payees result becomes an empty list, so only the form-data result
                // decides whether the list is replaced.
                val selectableAccounts = recipientAccountsMapper.toSelectableAccounts(
                    payees = areas.getOrDefault(emptyList()),
                    paymentContext = null,
                    inListPayerAccountNumber = accountId
                )

                mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        recipientAccounts = selectableAccounts,
                    )
                }
            }

            if (topupAccountNumber is Result2.Failure) {
                viewModelScope.launch {
                    eventChannel.send(IxteFenSelectionAction.Confirm)
                }
            }
        }.catch {
            // Any exception from either flow or the mapper clears the loading flag, ends
            // collection and keeps the previous recipientAccounts.
            mutableState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                )
            }
        }.launchIn(viewModelScope)
    }

    // Drops the country code and groups the digits as 2-4-4-4-4-4-rest.
    fun formatAccountNumber(number: String): String {
        // Removes every occurrence of the country code, not just a leading one; fewer than 22
        // remaining characters make substring throw.
        val cleanedNumber = number.replace(IbanConstants.Countries.POLAND.code, "")
        // For the 26-digit input 12345678901234567890123456 this returns 12 3456 7890 1234 5678
        // 9012 3456.
        return listOf(
            cleanedNumber.substring(0, 2),
            cleanedNumber.substring(2, 6),
            cleanedNumber.substring(6, 10),
            cleanedNumber.substring(10, 14),
            cleanedNumber.substring(14, 18),
            cleanedNumber.substring(18, 22),
            cleanedNumber.substring(22, cleanedNumber.length),
        ).joinToString(" ")
    }
}
