/*
 * Loads terms and conditions from the TermsProvider and emits one Result per collection: success
 * with the model, or failure carrying Unit when the provider returns null.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.login.TermsProvider
import app.login.model.TermsAndConditionsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTermsAndConditionsUseCase(
    private val termsAndConditionsRepository: TermsProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<TermsAndConditionsModel, Unit>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<TermsAndConditionsModel, Unit>> =
        flow {
            // The elvis branch runs only on a null model, because the let block ends in emit,
            // which returns Unit and so is never null.
            termsAndConditionsRepository.getTermsAndConditions()?.let {
                // The type argument is pinned so the value matches the flow's
                // Result<TermsAndConditionsModel, Unit>.
                emit(it.success<TermsAndConditionsModel>())
            } ?: run {
                // Unit is the only error value, so callers learn only that no terms were
                // available.
                emit(failure<Unit>(Unit))
            }
        }
}
