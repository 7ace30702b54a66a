/*
 * Builds CheckPhoneUseCase objects for Dagger: get resolves the repository and dispatcher
 * providers and passes them to newInstance, while create only wraps the two providers in a new
 * factory.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class CheckPhoneUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckPhoneUseCase> {
    override fun get(): CheckPhoneUseCase {
        // Each call reads both providers afresh and returns a new use case instance, so it shares
        // nothing with earlier calls.
        return newInstance(topupRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            topupRepository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CheckPhoneUseCaseFactory {
            return CheckPhoneUseCaseFactory(topupRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            topupRepository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ): CheckPhoneUseCase {
            // Direct constructor call, usable when both dependencies are already resolved.
            return CheckPhoneUseCase(topupRepository, dispatcherProvider)
        }
    }
}
