/*
 * Wraps TaxPort.loadRenbeNia in a FlowUseCase that takes no input and emits the repository's
 * Result unchanged. FetchInitialSelveRiaFormDataUseCase combines this flow with three others.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import selveria.SelveRiaFailureState
import app.core.result.Result2 as Result
import app.port.TaxPort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchRenbeNiaUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<CylaRelModel>, SelveRiaFailureState>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: Unit
    ): Flow<Result<List<CylaRelModel>, SelveRiaFailureState>> {
        return flow {
            // The repository is called on each collection of the flow, not when prepareFlow runs.
            emit(selveRiaRepository.loadRenbeNia())
        }
    }
}
