/*
 * Submits new BLIK cycle limits, picking the service call by customer context through the
 * delegated BlikCustomerContextProvider. resolve is given handlers for the regular and SME
 * contexts only. Whatever it returns is re-emitted on the flow as one success or failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.BlikActionResult
import blik2.BlikCycleLimitsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeBlikLimitsUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<BlikCycleLimitsModel, Result2<Unit, BlikActionResult>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * Only REGULAR and SME have handlers here, unlike the cancellation use case, which also covers
     * BEFORE_LOGIN. What happens in other contexts depends on resolve.
     */
    override fun prepareFlow(input: BlikCycleLimitsModel): Flow<Result2<Unit, BlikActionResult>> =
        flow {
            resolve(
                mapOf(
                    BlikCustomerContextModel.REGULAR to { changeRegularLimits(input) },
                    BlikCustomerContextModel.SME to { changeSmeLimits(input) }
                )
            ).onFailure {
                emit(failure(it))
            }.onSuccess {
                emit(success(it))
            }
        }

    private fun changeRegularLimits(input: BlikCycleLimitsModel) =
        blikRepository.submitOperation(input)

    /**
     * SME limits go through submitOperationAsync and regular ones through submitOperation, both
     * taking the same limits model unchanged.
     */
    private fun changeSmeLimits(input: BlikCycleLimitsModel) =
        blikRepository
            .submitOperationAsync(input)

}
