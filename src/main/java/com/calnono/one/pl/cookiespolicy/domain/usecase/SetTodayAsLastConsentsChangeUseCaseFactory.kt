/*
 * Builds SetTodayAsLastConsentsChangeUseCase instances from a DispatcherProvider and a
 * ConsentStore supplied lazily through providers. get() resolves both providers and hands the
 * results to newUseCase. create wraps the providers, and newUseCase builds straight from
 * dependencies that are already resolved.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import consent.ConsentStore
import dagger.internal.Factory
import javax.inject.Provider

class SetTodayAsLastConsentsChangeUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val cookiesRepository: Provider<ConsentStore>
) : Factory<SetTodayAsLastConsentsChangeUseCase> {
    /**
     * Each call resolves the providers again and returns a new use case instance.
     */
    override fun get(): SetTodayAsLastConsentsChangeUseCase {
        return newUseCase(
            dispatcherProvider.get(),
            cookiesRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            cookiesRepository: Provider<ConsentStore>
        ) = SetTodayAsLastConsentsChangeUseCaseFactory(
            dispatcherProvider,
            cookiesRepository
        )

        @JvmStatic
        fun newUseCase(
            dispatcherProvider: DispatcherProvider,
            cookiesRepository: ConsentStore
        ) = SetTodayAsLastConsentsChangeUseCase(
            dispatcherProvider,
            cookiesRepository
        )
    }
}
