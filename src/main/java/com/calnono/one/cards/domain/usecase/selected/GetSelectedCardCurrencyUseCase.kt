/*
 * Reads the currency property of the injected repository and delivers it as a single-value flow,
 * taking Unit as input and passing the dispatcher provider up to FlowUseCase.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operative2.IxraRioRepository

class GetSelectedCardCurrencyUseCase(
    private val repository: IxraRioRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, CurrencyModel>(dispatcher) {

    override fun prepareFlow(input: Unit): Flow<CurrencyModel> = flow {
        // The flow is cold, so the property is read on each collection rather than when
        // prepareFlow is called.
        emit(repository.currency)
    }
}
