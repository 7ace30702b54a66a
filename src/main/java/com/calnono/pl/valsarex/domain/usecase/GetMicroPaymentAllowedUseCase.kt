/*
 * Asks MicroPaymentAllowedRepository whether a micro-payment is allowed for the given
 * MicroPaymentAllowedData. It emits the repository's single Result2, either a Boolean or an
 * Outcome, through a cold flow.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.MicroPaymentAllowedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.MicroPaymentAllowedRepository

class GetMicroPaymentAllowedUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexMicroPaymentRepository: MicroPaymentAllowedRepository
) : FlowUseCase<MicroPaymentAllowedData, Result2<Boolean, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: MicroPaymentAllowedData): Flow<Result2<Boolean, Outcome>> =
        flow {
            // The input is passed on unchanged and the result is emitted as returned, so a false
            // answer and an Outcome stay distinct for the collector.
            emit(valsarexMicroPaymentRepository.checkMicroPaymentAllowed(input))
        }
}
