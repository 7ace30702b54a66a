/*
 * Starts the SCA scenario for a CyveRen request, choosing the BlikApiService call by customer
 * context and re-emitting the outcome as a Result of ScaScenarioModel or BlikLoadState. The class
 * implements BlikCustomerContextProvider by delegating to the injected handler, which is how
 * resolve can be called inside the flow. The context-to-lambda map is built on each collection,
 * and a service call happens only when resolve invokes one of its lambdas.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import blik2.BlikLoadState
import blik2.CyveRenRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Because resolve comes from the delegated handler, swapping the handler changes which branch runs
 * without touching this class.
 */
class ConfirmCyveRenUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
) : FlowUseCase<CyveRenRequestModel, Result<ScaScenarioModel, BlikLoadState>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * Both lambdas capture the same request model, so either branch sends identical input.
     */
    override fun prepareFlow(input: CyveRenRequestModel): Flow<Result<ScaScenarioModel, BlikLoadState>> =
        flow {
            // The SCA start depends on customer context: REGULAR uses startTransactionSca and SME
            // uses startPelmeVo. resolve comes from blikCustomerContextHandler through delegation.
            val result =
                resolve(
                    mapOf(
                        BlikCustomerContextModel.REGULAR to { blikRepository.startTransactionSca(input) },
                        BlikCustomerContextModel.SME to { blikRepository.startPelmeVo(input) },
                    ),
                )


            // The Success data is wrapped again with success, so the ScaScenarioModel reaches the
            // collector.
            if (result is Result.Success) {
                emit(success(result.data))
            }

            // A Failure passes its BlikLoadState error on through failure rather than throwing.
            if (result is Result.Failure) {
                emit(failure(result.error))
            }
        }
}
