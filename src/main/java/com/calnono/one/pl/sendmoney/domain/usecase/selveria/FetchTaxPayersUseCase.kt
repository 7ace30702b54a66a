/*
 * Loads the list of tax payers from TaxPort and emits that Result once per collection. It takes no
 * meaningful input.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2 as Result
import app.port.TaxPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import kotlinx.coroutines.flow.flow
import selveria.SelveRiaFailureState

class FetchTaxPayersUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<TaxPayerModel>, SelveRiaFailureState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // The boolean argument is fixed at true, so callers of this use case cannot vary it.
        val result = selveRiaRepository.loadTaxPayers(true)
        emit(result)
    }
}
