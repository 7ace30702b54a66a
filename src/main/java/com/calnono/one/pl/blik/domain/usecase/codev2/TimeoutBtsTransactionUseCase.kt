/*
 * Use case that hands a TransactionCommonRequestModel to the repository's registerAlias call and
 * exposes the result as a Flow of Result, with BlikLimitError as the error type.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.blik.domain.DordeVanRepository
import app.core.result.Result2 as Result
import app.domain.blik.BlikLimitError
import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel

/**
 * dispatcherProvider is not stored here, and it goes only to the FlowUseCase base constructor.
 */
class TimeoutBtsTransactionUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransactionCommonRequestModel, Result<TransactionCommonModel, BlikLimitError>>(dispatcherProvider) {

    override fun prepareFlow(input: TransactionCommonRequestModel): Flow<Result<TransactionCommonModel, BlikLimitError>> =
        flowOf {
            evtaRelRepository.registerAlias(input)
        }
}
