package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.login.LoginRepository

class GetEncryptedTokenUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // Emits null when getGartaVoInfo() returns null; otherwise emits that record's
        // biometricsKey as is.
        emit(loginRepository.getGartaVoInfo()?.biometricsKey)
    }
}
