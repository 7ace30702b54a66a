/*
 * Loads the BLIK transaction that awaits confirmation and emits it once as a Result2 whose error
 * type is ConfirmationResult. The class delegates BlikCustomerContextProvider to the injected
 * handler, and resolve gets a map with one repository loader for each customer context. A
 * successful result passes through toTransactionResult, where a null payload becomes a failure; a
 * failed result is emitted again with its own error.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.failure
import app.core.result.flatMap
import app.core.result.success
import blik2.ConfirmationResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchBlikTransactionToConfirmUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result2<BlikTransactionModel, ConfirmationResult>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: Unit): Flow<Result2<BlikTransactionModel, ConfirmationResult>> =
        flow {
            // Each customer context loads the pending transaction in its own way
            val result = resolve(
                mapOf(
                    BlikCustomerContextModel.REGULAR to { blikRepository.fetchCancelableTransactions() },
                    BlikCustomerContextModel.BEFORE_LOGIN to {
                        // Label options are fetched first. Any failure there is replaced by
                        // ConfirmationResult.Accepted, and the label is passed on to
                        // fetchCancelableTransactionsFor only when that first call succeeds.
                        blikRepository.fetchLabelOptions()
                            .mapFailure { ConfirmationResult.Accepted }
                            .flatMap { label -> blikRepository.fetchCancelableTransactionsFor(label) }
                    },
                    BlikCustomerContextModel.SME to { blikRepository.fetchLastTransaction() }
                )
            )
            // The two checks are independent ifs, so a Success or Failure result leads to exactly
            // one emission.
            if (result is Success) {
                val transactionModel = result.data
                emit(toTransactionResult(transactionModel))
            }
            if (result is Failure) {
                emit(failure(result.error))
            }
        }

    /**
     * A null transaction gives failure(ConfirmationResult.Accepted), the same error the
     * before-login label failure produces, so the error value alone does not show which case
     * happened.
     */
    private fun toTransactionResult(transactionModel: BlikTransactionModel?): Result2<BlikTransactionModel, ConfirmationResult> =
        transactionModel?.let { success(it) } ?: failure(ConfirmationResult.Accepted)
}
