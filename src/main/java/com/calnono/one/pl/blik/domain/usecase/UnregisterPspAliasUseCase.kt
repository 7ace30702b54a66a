/*
 * Unregisters a PSP alias by passing resolve a map of two repository calls keyed by customer
 * context, then emits the result once as a flow.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.PaymentStatus2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class UnregisterPspAliasUseCase(
    val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<Unit, Result2<Unit, PaymentStatus2>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * The input is Unit, so callers pass nothing, and each collection runs the selection anew.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<Unit, PaymentStatus2>> = flow {

        // Only REGULAR and SME have branches, so how a BEFORE_LOGIN context is handled rests on
        // resolve.
        resolve(
            mapOf(
                BlikCustomerContextModel.REGULAR to { blikRepository.fetchNotifications() },
                BlikCustomerContextModel.SME to { blikRepository.fetchStatus()  }
            )
        ).run {
            // The success data or PaymentStatus2 error is rewrapped with the helpers, so exactly
            // one value is emitted.
            when(this){
                is Result2.Success -> emit(success(data))
                is Result2.Failure -> emit(failure(error))
            }
        }
    }
}
