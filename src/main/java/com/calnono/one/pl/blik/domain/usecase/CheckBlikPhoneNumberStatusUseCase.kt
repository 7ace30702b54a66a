/*
 * Runs one of two BlikApiService calls chosen by customer context and re-emits its Result2 in a
 * cold flow: REGULAR maps to fetchOperationHistory and SME to fetchPendingOperations. The choice
 * itself is made by resolve.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.BlikRegistrationState
import blik2.PaymentStatus2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every BlikCustomerContextProvider member is forwarded to blikCustomerContextHandler by interface
 * delegation.
 */
class CheckBlikPhoneNumberStatusUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
) : FlowUseCase<Unit, Result2<BlikRegistrationState, PaymentStatus2>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Result2<BlikRegistrationState, PaymentStatus2>> =
        flow {
            // The calls sit in lambdas, so building the map makes no request; which one runs is
            // left to resolve.
            val result =
                resolve(
                    mapOf(
                        BlikCustomerContextModel.REGULAR to { blikRepository.fetchOperationHistory() },
                        BlikCustomerContextModel.SME to { blikRepository.fetchPendingOperations() },
                    ),
                )
            if (result is Result2.Success) emit(success(result.data))
            if (result is Result2.Failure) emit(failure(result.error))
        }
}
