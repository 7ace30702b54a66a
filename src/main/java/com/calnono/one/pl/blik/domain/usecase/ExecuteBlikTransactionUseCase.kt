/*
 * Submits a BLIK transaction through a cold flow, choosing the service call by customer context.
 * REGULAR maps to requestTransactionCancel, BEFORE_LOGIN first fetches label options and passes
 * them to submitTransactionForLogin, and SME maps to submitTransaction. The class exposes the
 * injected BlikCustomerContextProvider's members through interface delegation, and resolve comes
 * from there. The chosen call's outcome is re-emitted as success or failure, with PollState on the
 * error side.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.PollState
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.flatMap
import app.core.result.success

class ExecuteBlikTransactionUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<ExecuteBlikTransactionUseCase.Input, Result<Unit, PollState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    data class Input(val blikTransaction: BlikTransactionModel)

    override fun prepareFlow(
        input: Input
    ): Flow<Result<Unit, PollState>> = flow {
        // Runs the transaction call that matches the current customer context.
        resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to {
                    blikRepository.requestTransactionCancel(
                        transaction = input.blikTransaction
                    )
                },
                BlikCustomerContextModel.BEFORE_LOGIN to {
                    // Any label-options failure is replaced by PollState.Loading, so the original
                    // error never reaches the collector; on success flatMap forwards the options
                    // to the login submission.
                    blikRepository.fetchLabelOptions().mapError {
                        PollState.Loading
                    }.flatMap {
                        blikRepository.submitTransactionForLogin(input.blikTransaction, it)
                    }
                },
                BlikCustomerContextModel.SME to {
                    blikRepository.submitTransaction(input.blikTransaction)
                },
            )
        )
            .onSuccess {
                emit(success(it))
            }.onFailure {
                emit(failure(it))
            }
    }
}
