/*
 * Wraps the repository's account lookup for payment in a use case flow: an Int goes in, and a
 * single Result2 with either the ValsarexAccountModel list or an Outcome comes out per collection.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.Outcome
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexPaymentRepository
import app.core.result.Result2

class GetAccountsForPaymentUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexPaymentRepository: ValsarexPaymentRepository,
) :
    FlowUseCase<Int, Result2<List<ValsarexAccountModel>, Outcome>>(dispatcherProvider) {

    /**
     * The repository is only called once the returned flow is collected, not when prepareFlow
     * runs.
     */
    override fun prepareFlow(input: Int): Flow<Result2<List<ValsarexAccountModel>, Outcome>> {
        return flow {
            // The Int input reaches getValsarexAccounts unchanged; this use case neither checks
            // it nor filters the returned list.
            emit(valsarexPaymentRepository.getValsarexAccounts(input))
        }
    }
}
