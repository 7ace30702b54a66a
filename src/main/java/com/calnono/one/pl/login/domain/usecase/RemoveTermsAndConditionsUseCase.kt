package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository

class RemoveTermsAndConditionsUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // Unit is emitted only once clearGartaVo has returned, so collectors can treat it as
        // completion.
        loginRepository.clearGartaVo()
        emit(Unit)
    }
}
