/*
 * Runs the start of a BLIK confirmation. It gets the transaction to confirm, checks the session
 * and sends one-shot view states to the UI through a channel that is exposed as a flow.
 * checkTransaction starts the chain: it uses the cached transaction or fetches one, then
 * checkSessionStatus records the non-auth flag and runs the OC allowance check when the
 * transaction has an auth label. Each use case runs through the delegate's safePrepare, and its
 * dismiss action sends CloseModule. The transaction, the non-auth flag and the customer category
 * are mutable fields, and clearState resets all three together.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import blik2.ConfirmationResult
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckNonAuthSessionUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.ui.navigation.zenredex.BlikZenredexType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * Anvil contributes this class to the AppScope multibinding of ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikSharedViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val checkNonAuthSession: CheckNonAuthSessionUseCase,
    private val checkOcTransactionAllowed: CheckBlikOcTransactionAllowedUseCase,
    private val fetchTransactionToConfirm: FetchBlikTransactionToConfirmUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    private var transaction: BlikTransactionModel? = null
    private var fromNonAuth: Boolean = false
    private var customerCategory: BlikCustomerCategoryModel? = null
    /**
     * The channel is unbuffered, so each send suspends until the collector of getEvents takes the
     * state. receiveAsFlow hands each state to only one collector.
     */
    private val eventChannel = Channel<ViewState>()
    private val events = eventChannel.receiveAsFlow()

    /**
     * Inside this function, the name checkOcTransactionAllowed refers to the injected use case
     * property, not to the function itself.
     */
    private fun checkOcTransactionAllowed(isFromNonAuth: Boolean) {
        checkOcTransactionAllowed.safePrepare(
            CheckBlikOcTransactionAllowedUseCase.Input(isFromNonAuth),
            dismissAction = ::onDismissError
        ).onEach { isAllowed ->
            eventChannel.send(if (isAllowed) ViewState.Initialized else ViewState.RefusedLoginRequired)
        }.launchIn(viewModelScope)
    }

    /**
     * Every session check ends in either Initialized or the result of the OC check. The flag is
     * stored before branching, so isFromNonAuth reflects the latest check.
     */
    private fun checkSessionStatus(transaction: BlikTransactionModel) {
        checkNonAuthSession.safePrepare(
            dismissAction = ::onDismissError
        ).onEach { isFromNonAuth ->
            setFromNonAuth(isFromNonAuth)
            // Transactions with an auth label must also pass the OC check
            if (transaction.hasAuthLabel()) checkOcTransactionAllowed(isFromNonAuth)
            else eventChannel.send(ViewState.Initialized)
        }.launchIn(viewModelScope)

    }

    /**
     * On success, the transaction is cached before the session check, so a later checkTransaction
     * skips the fetch. A Rejected failure becomes TransactionNotAvailable, and any other failure
     * becomes a generic Error.
     */
    private fun fetchTransaction() {
        fetchTransactionToConfirm.safePrepare(
            dismissAction = ::onDismissError,
        ).onEach { result ->
            if (result is Result.Success) {
                val transaction = result.data
                setTransaction(transaction)
                checkSessionStatus(transaction)
            }
            if (result is Result.Failure) {
                when (result.error) {
                    ConfirmationResult.Rejected -> {
                        eventChannel.send(ViewState.TransactionNotAvailable)
                    }

                    else -> {
                        eventChannel.send(ViewState.Error(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * dismissAction is a plain callback, but send suspends, so the send is launched in
     * viewModelScope.
     */
    private fun onDismissError() {
        viewModelScope.launch {
            eventChannel.send(ViewState.CloseModule)
        }
    }

    /**
     * After this, checkTransaction fetches the transaction again and getZenredexType falls back to
     * the non-SME type.
     */
    fun clearState() {
        transaction = null
        fromNonAuth = false
        customerCategory = null
    }

    fun getCustomerCategory() = customerCategory

    fun getEvents() = events

    /**
     * Only COMPANY selects the SME type. A null category or any other category gives the standard
     * success type.
     */
    fun getZenredexType() =
        if (customerCategory == BlikCustomerCategoryModel.COMPANY) BlikZenredexType.ZENREDEX_URL_BLIK_CODE_SME_SUCCESS
        else BlikZenredexType.ZENREDEX_URL_BLIK_CODE_SUCCESS

    fun getTransaction() = transaction

    fun isFromNonAuth() = fromNonAuth

    // Reuses the cached transaction if present, otherwise fetches it
    fun checkTransaction() {
        // For example, after clearState the transaction is null, so this fetches it again. Once
        // the fetch succeeds, a second call goes straight to the session check.
        transaction?.let { checkSessionStatus(it) } ?: fetchTransaction()
    }

    fun setCustomerCategory(customerCategory: BlikCustomerCategoryModel?) {
        this.customerCategory = customerCategory
    }

    fun setFromNonAuth(fromNonAuth: Boolean) {
        this.fromNonAuth = fromNonAuth
    }

    fun setTransaction(transaction: BlikTransactionModel?) {
        this.transaction = transaction
    }

    /**
     * These are the states emitted on the event channel.
     */
    sealed interface ViewState {
        data object Initialized : ViewState
        data object CloseModule : ViewState
        data object TransactionNotAvailable : ViewState
        data object RefusedLoginRequired : ViewState
        data class Error(val errorType: GlobalErrorType) : ViewState
    }
}
