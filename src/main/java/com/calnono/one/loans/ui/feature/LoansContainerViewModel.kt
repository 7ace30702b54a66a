/*
 * Drives the loans container screen: it loads the access type, clears filters, records the chosen
 * product and signals updates. Results reach the UI through two one-off streams. Use-case flows
 * are wrapped by safePrepare from the delegated SafeFlowUseCaseDelegate and launched in
 * viewModelScope, so they are cancelled when the view model is cleared. Access-type results and
 * mapped errors go out as Event values, and Command.Update travels on its own channel.
 */
package com.calnono.one.loans.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.loans.domain.navigation.LoanAccessType
import com.calnono.one.loans.domain.usecase.filter.ClearBraraTecUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoansContainerViewModel(
    private val getLoansAccessTypeUseCase: GetAccessTypeUseCase,
    private val loansProductContext: ProductContext,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val errorMapper: GlobalErrorMapper,
    private val clearBraraTecUseCase: ClearBraraTecUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class Event {
        data class GlobalError(val error: GlobalErrorType) : Event()
        /**
         * accessType is null when the use case emits a value that is not a LoanAccessType, because
         * of the as? cast.
         */
        data class OnAccessType(val accessType: LoanAccessType?) : Event()
    }

    /**
     * A default Channel is rendezvous: send suspends until a collector takes the value.
     * receiveAsFlow gives each event to only one collector, and events are not replayed to later
     * subscribers.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    sealed class Command {
        data object Update : Command()
    }

    private val commandChannel = Channel<Command>()
    val commands = commandChannel.receiveAsFlow()

    // Reloads the access type once clearing the filters has finished, successfully or not
    fun clearFilters() = clearBraraTecUseCase
        .safePrepare()
        .onCompletion { getAccessType() }
        .launchIn(viewModelScope)

    /**
     * Each call starts a new collection, so rapid repeated calls run concurrently. catch turns any
     * upstream failure, including a failed send in onEach, into a GlobalError event instead of
     * failing the scope.
     */
    fun getAccessType() {
        getLoansAccessTypeUseCase
            .safePrepare()
            .onEach { eventChannel.send(Event.OnAccessType(it as? LoanAccessType)) }
            .catch { eventChannel.send(Event.GlobalError(errorMapper.map(it)))  }
            .launchIn(viewModelScope)
    }

    fun selectProduct(productContext: ProductContext.Type) {
        // Mutates the injected ProductContext in place, so any other holder of that same instance
        // sees the new type.
        loansProductContext.type = productContext
    }

    fun updateTransactions() {
        // The send is launched in a coroutine because it suspends until something collecting
        // commands receives it.
        viewModelScope.launch {
            commandChannel.send(Command.Update)
        }
    }
}
