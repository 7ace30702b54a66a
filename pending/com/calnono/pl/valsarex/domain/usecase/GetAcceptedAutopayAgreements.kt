/*
 * Turns the repository's getPaymentMethods call into a use case flow that emits one Result2
 * holding either the accepted autopay agreement list or an Outcome; the result is passed on
 * untouched, with no mapping, filtering or retry, and the dispatcherProvider only goes to the
 * FlowUseCase base.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import app.agreement.Outcome
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexRepository
import app.core.result.Result2

class GetAcceptedAutopayAgreements(
    dispatcherProvider: DispatcherProvider,
    private val valsarexAgreementsRepository: ValsarexRepository
) : FlowUseCase<Unit, Result2<List<AutopayAgreement>, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<AutopayAgreement>, Outcome>> {
        return flow {
            // getPaymentMethods() is called only when the flow is collected and emitted once per
            // collection.
            emit(valsarexAgreementsRepository.getPaymentMethods())
        }
    }
}
