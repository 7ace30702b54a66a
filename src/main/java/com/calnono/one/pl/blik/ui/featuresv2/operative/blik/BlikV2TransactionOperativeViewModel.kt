/*
 * Turns a given or fetched BLIK transaction into one-shot events for the UI. updateTransaction is
 * the entry point: a supplied transaction goes straight to the session check, while null starts a
 * fetch whose chosen transaction then takes the same path. The session check calls the
 * allowed-transaction use case only for transactions with an alias, and maps its answer to
 * Initialized or RefusedLoginRequired. Every outcome travels through one Channel exposed as
 * eventFlow, and dismissing an error emits CloseModule.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.domain.blik.findMaxTransaction
import app.core.result.Result2
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikOcTransactionAllowedUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BlikV2TransactionOperativeViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val checkOcTransactionAllowedUseCase: CheckBlikOcTransactionAllowedUseCase,
    private val fetchBtsTransactionPendingUseCase: FetchBtsTransactionPendingUseCase,
) : ViewModel(),
  SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private var transaction: BlikBtsTransactionModel? = null
    /**
     * Created with no capacity argument, so each send suspends until a collector of eventFlow
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private fun checkOcTransactionAllowed(
        transaction: BlikBtsTransactionModel,
    ) {
        checkOcTransactionAllowedUseCase.safePrepare(
            input = CheckBlikOcTransactionAllowedUseCase.Input(
                isFromNonAuth = false,
            ),
            dismissAction = ::onDismissError
        ).onEach { result ->
            val action = if (result) {
                Event.Initialized(transaction)
            } else {
                Event.RefusedLoginRequired(transaction)
            }
            eventChannel.send(action)
        }.launchIn(viewModelScope)
    }

    private fun checkSessionStatus(
        transaction: BlikBtsTransactionModel,
    ) {
        viewModelScope.launch {
            // Transactions without an alias skip the allowed check and are initialized at once.
            if(transaction.hasAlias()){
                checkOcTransactionAllowed(transaction)
            }else{
                eventChannel.send(Event.Initialized(transaction))
            }
        }
    }

    private fun fetchTransaction() {
        fetchBtsTransactionPendingUseCase.safePrepare(
            dismissAction = ::onDismissError
        ).onEach { fetchResult ->
            if (fetchResult is Result2.Success) {
                // findMaxTransaction picks the transaction to keep from the fetched list; if the
                // list is null or nothing is picked, transaction stays null and no event is sent.
                transaction = fetchResult
                    .data
                    .transactions
                    ?.findMaxTransaction()
                transaction?.let {
                    checkSessionStatus(
                        it
                    )
                }
            }
            if (fetchResult is Result2.Failure) {
                val error = fetchResult.error
                // Every failure becomes a generic error, whatever its cause.
                eventChannel.send(Event.Error(GlobalErrorType.GENERIC_ERROR))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Both use cases receive this as their dismiss action, and it launches a coroutine because
     * sending to the channel suspends.
     */
    private fun onDismissError(): Unit =
        with(eventChannel){
            viewModelScope.launch {
                this@with.send(Event.CloseModule)
            }
        }

    fun updateTransaction(transaction: BlikBtsTransactionModel?) {
        // The value is stored first; a null stored here is replaced by the fetched transaction
        // once the fetch succeeds.
        this.transaction = transaction
        transaction?.let {
            checkSessionStatus(it)
        } ?: fetchTransaction()
    }

    sealed interface Event {
        data class Initialized(
            val transaction: BlikBtsTransactionModel
        ) : Event

        data class RefusedLoginRequired(
            val transaction: BlikBtsTransactionModel
        ) : Event

        data class Error(val errorType: GlobalErrorType) : Event

        data object CloseModule : Event
        data object TransactionNotAvailable : Event
    }
}
