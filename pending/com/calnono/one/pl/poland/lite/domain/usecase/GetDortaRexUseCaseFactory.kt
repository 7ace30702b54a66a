/*
 * Supplies GetDortaRexUseCase instances to Dagger: create stores the two providers, and get
 * resolves them and passes the results to newGetDortaRexUseCase, which just calls the constructor.
 */
package com.calnono.one.pl.poland.lite.domain.usecase

import dagger.internal.Factory

import javax.inject.Provider

import poland.lite.accounts.PolandLiteAccountRepository

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Same pattern as GetGPSLiteUseCaseFactory. Both providers are resolved on every get(), and each
 * call returns a fresh GetDortaRexUseCase.
 */
class GetDortaRexUseCaseFactory (
    private val dortaRexRepository: Provider<PolandLiteAccountRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDortaRexUseCase> {
    override fun get(): GetDortaRexUseCase = newGetDortaRexUseCase(dortaRexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dortaRexRepository: Provider<PolandLiteAccountRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetDortaRexUseCaseFactory = GetDortaRexUseCaseFactory(dortaRexRepository, dispatcherProvider)

        // Takes ready dependencies rather than providers, so it can build the use case without any
        // factory instance.
        @JvmStatic
        fun newGetDortaRexUseCase(
            dortaRexRepository: PolandLiteAccountRepository,
            dispatcherProvider: DispatcherProvider
        ): GetDortaRexUseCase = GetDortaRexUseCase(dortaRexRepository, dispatcherProvider)
    }
}
