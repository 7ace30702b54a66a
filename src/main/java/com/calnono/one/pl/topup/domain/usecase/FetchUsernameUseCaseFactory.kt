/*
 * Makes FetchUsernameUseCase objects for Dagger. The topupRerpository and dispatcherProvider
 * providers are resolved inside get, which passes the results to newInstance. create only keeps
 * the two providers in a new factory for later calls.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class FetchUsernameUseCaseFactory(
    private val topupRerpository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchUsernameUseCase> {
    override fun get(): FetchUsernameUseCase {
        // Each call yields a separate use case instance built from the providers' current values.
        return newInstance(topupRerpository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            topupRerpository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchUsernameUseCaseFactory {
            return FetchUsernameUseCaseFactory(topupRerpository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            topupRerpository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchUsernameUseCase {
            // The TopupRepository is passed under the field name topupRerpository.
            return FetchUsernameUseCase(topupRerpository, dispatcherProvider)
        }
    }
}
