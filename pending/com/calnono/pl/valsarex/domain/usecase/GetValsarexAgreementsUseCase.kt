/*
 * Wraps the repository's getCards call in a cold flow that emits one Result2, holding either a
 * list of ValsarexAgreement or an Outcome.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.agreement.ValsarexAgreement
import app.agreement.Outcome
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.ValsarexRepository

class GetValsarexAgreementsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexAgreementsRepository: ValsarexRepository
) : FlowUseCase<Unit, Result2<List<ValsarexAgreement>, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<ValsarexAgreement>, Outcome>> = flow {
        // Each collection calls getCards afresh, and nothing here catches an exception it throws.
        emit(valsarexAgreementsRepository.getCards())
    }
}
