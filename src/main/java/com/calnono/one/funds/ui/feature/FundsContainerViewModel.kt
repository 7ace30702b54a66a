/*
 * Resets the fund transaction filter and then looks up the access type, passing each result to the
 * UI as a one-shot event. It also records the chosen product type on the injected ProductContext.
 * The order is clearFilters, then getAccessType when the reset flow completes, then a send on the
 * event channel.
 */
package com.calnono.one.funds.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.funds.domain.navigation.FundAccessType
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import fund.FundTransactionFilterModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class FundsContainerViewModel(
    private val getFundsAccessTypeUseCase: GetAccessTypeUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val fundsProductContext: ProductContext
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A rendezvous channel exposed through receiveAsFlow: each event goes to one collector only,
     * and send suspends until it is received.
     */
    private val eventChannel: Channel<Event> = Channel()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * onCompletion also fires when the reset flow fails, so an access-type lookup still follows a
     * failed reset.
     */
    fun clearFilters(): Job {
        // The access type is requested once the filter reset has finished
        return setVelbeRiaUseCase.safePrepare(FundTransactionFilterModel())
            .onCompletion { getAccessType() }
            .launchIn(viewModelScope)
    }

    /**
     * A result that is not a FundAccessType is sent as null, which the fragment maps to the
     * DEFAULT product context.
     */
    fun getAccessType() {
        getFundsAccessTypeUseCase.safePrepare()
            .onEach { accessType ->
                eventChannel.send(Event.OnAccessType(accessType as? FundAccessType))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Mutates the injected ProductContext instance, so any other holder of that instance sees the
     * new type.
     */
    fun selectProductContext(productContext: ProductContext.Type) {
        fundsProductContext.type = productContext
    }

    sealed interface Event {
        data class OnAccessType(val accessType: FundAccessType?) : Event
    }
}
