/*
 * Passes a transaction request to the repository's unregisterAlias call. The repository's Result2,
 * with a BlikLimitError error type, is exposed as the flow's value through the flowOf helper.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.domain.blik.BlikLimitError
import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class RejectBtsTransactionUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransactionCommonRequestModel, Result2<TransactionCommonModel, BlikLimitError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: TransactionCommonRequestModel):
            Flow<Result2<TransactionCommonModel, BlikLimitError>> = flowOf {
        // The whole request model is handed over as is; no field is read or checked here.
        evtaRelRepository.unregisterAlias(input)
    }
}
