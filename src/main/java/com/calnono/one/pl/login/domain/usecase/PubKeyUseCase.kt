/*
 * Exposes one login repository call as a flow. prepareFlow ignores its Unit input, calls
 * fetchTermsAndConditions and emits the returned Result2<PubKeyModel, LoginError> as its only
 * value.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository
import app.login.model.LoginError
import app.login.model.PubKeyModel
import app.core.result.Result2

class PubKeyUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<PubKeyModel, LoginError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<PubKeyModel, LoginError>> = flow {
        // The call runs inside the flow builder, so it runs again on each collection, not when
        // prepareFlow is invoked.
        emit(loginRepository.fetchTermsAndConditions())
    }
}
