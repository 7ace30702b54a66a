/*
 * Signs the confirmation data and registers the given alias through DordeVanRepository inside the
 * project's flowOf builder, producing a Result of TransactionCommonModel or BlikLimitError.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.domain.blik.BlikLimitError
import app.domain.blik.TransactionCommonModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2 as Result

class ConfirmBtsTransactionUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmBtsTransactionParams, Result<TransactionCommonModel, BlikLimitError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: ConfirmBtsTransactionParams): Flow<Result<TransactionCommonModel, BlikLimitError>> =
        flowOf {
            // also returns the repository Result unchanged, so a Failure still reaches the caller
            // after the cleanup below has run.
            evtaRelRepository.signAndRegisterAlias(input.confirmationData, input.alias).also {
                // A failed confirmation releases the alias again
                if (it is Result.Failure) {
                    // Runs only after a Failure and before the flowOf block completes; a Success
                    // leaves the alias registered.
                    evtaRelRepository.unregisterAlias(input.alias)
                }
            }
        }
}
