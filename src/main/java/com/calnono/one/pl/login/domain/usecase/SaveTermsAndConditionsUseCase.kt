/*
 * Records acceptance of the given TermsAndConditionsModel. prepareFlow passes it to the login
 * repository's acceptTermsAndConditions and emits Unit once that call returns, so collectors know
 * the save has finished.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository
import app.login.model.TermsAndConditionsModel

class SaveTermsAndConditionsUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<TermsAndConditionsModel, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: TermsAndConditionsModel): Flow<Unit> = flow {
        loginRepository.acceptTermsAndConditions(termsAndConditions = input)
        emit(Unit)
    }
}
