/*
 * Exposes the port's loadElriDor call as a flow that takes no input, using the same FlowUseCase
 * base as the other use cases shown.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.port.TaxPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import selveria.SelveRiaBankAccountModel
import selveria.SelveRiaFailureState

class FetchBankAccountsForSelveRiaUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<SelveRiaBankAccountModel>, SelveRiaFailureState>>(
    dispatcherProvider
) {

    /**
     * Emits a single result from the port, with the failure typed as SelveRiaFailureState.
     */
    override fun prepareFlow(input: Unit) = flow {
        // Nothing is caught or mapped here; the Result2 from the port, either an account list or a
        // failure state, is emitted as returned.
        emit(selveRiaRepository.loadElriDor())
    }
}
