/*
 * Creates FetchBluemediaAccountUseCase objects for Dagger. The factory keeps two providers, a
 * TopupRepository and a DispatcherProvider. get resolves both and passes them to newInstance,
 * while create only stores them in a new factory.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class FetchBluemediaAccountUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBluemediaAccountUseCase> {
    override fun get(): FetchBluemediaAccountUseCase {
        // Provider lookups happen at call time, not at construction, so a factory made early still
        // picks up later bindings.
        return newInstance(
            topupRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            topupRepository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchBluemediaAccountUseCaseFactory {
            return FetchBluemediaAccountUseCaseFactory(topupRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            topupRepository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ) = FetchBluemediaAccountUseCase(topupRepository, dispatcherProvider)
    }
}
