/*
 * Use case that takes an AmountAndRecipientAction and emits one Result: the repository's
 * checkEligibility answer, passed through unchanged, with a Boolean on success and an Outcome on
 * failure.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import valsarex.repository.ValsarexRepository
import agreement.AmountAndRecipientAction
import app.agreement.Outcome
import app.core.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetAcceptedAgreementsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val valsarexAgreementsRepository: ValsarexRepository
) : FlowUseCase<AmountAndRecipientAction, Result<Boolean, Outcome>>(dispatcherProvider) {

    override fun prepareFlow(input: AmountAndRecipientAction): Flow<Result<Boolean, Outcome>> = flow {
        // Nothing runs until the flow is collected, and each collection calls checkEligibility
        // again.
        emit(valsarexAgreementsRepository.checkEligibility(input))
    }

}
