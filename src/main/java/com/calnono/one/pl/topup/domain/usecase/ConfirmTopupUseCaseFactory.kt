/*
 * Supplies ConfirmTopupUseCase objects for Dagger. The transferRepository provider yields a
 * TopupRepository, which get resolves together with the dispatcher provider before delegating to
 * newInstance. create does no resolving and only stores the providers.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class ConfirmTopupUseCaseFactory(
    private val transferRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmTopupUseCase> {
    override fun get(): ConfirmTopupUseCase {
        // A new ConfirmTopupUseCase comes back on every call, built from whatever the providers
        // return at that moment.
        return newInstance(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            transferRepository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmTopupUseCaseFactory {
            return ConfirmTopupUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            transferRepository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ): ConfirmTopupUseCase {
            // The TopupRepository goes in under the name transferRepository.
            return ConfirmTopupUseCase(transferRepository, dispatcherProvider)
        }
    }
}
