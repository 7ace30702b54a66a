/*
 * Dagger factory for GetGPSLiteUseCase, built the same way as GetDortaRexUseCaseFactory: get
 * resolves the repository and dispatcher providers on every call and returns a new use case.
 */
package com.calnono.one.pl.poland.lite.domain.usecase

import dagger.internal.Factory

import javax.inject.Provider

import poland.lite.accounts.PolandLiteAccountRepository

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetGPSLiteUseCaseFactory (
    private val dortaRexRepository: Provider<PolandLiteAccountRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGPSLiteUseCase> {
    /**
     * Nothing is cached, so two get calls never share a use case.
     */
    override fun get(): GetGPSLiteUseCase = newGetGPSLiteUseCase(dortaRexRepository.get(), dispatcherProvider.get())
    companion object {
        @JvmStatic
        fun create(dortaRexRepository: Provider<PolandLiteAccountRepository>,
                dispatcherProvider: Provider<DispatcherProvider>): GetGPSLiteUseCaseFactory = GetGPSLiteUseCaseFactory(dortaRexRepository, dispatcherProvider)

        // Skips the providers for callers that already hold both dependencies.
        @JvmStatic
        fun newGetGPSLiteUseCase(dortaRexRepository: PolandLiteAccountRepository, dispatcherProvider: DispatcherProvider):
                GetGPSLiteUseCase = GetGPSLiteUseCase(dortaRexRepository, dispatcherProvider)
    }
}
