/*
 * Supplies FetchBlikScaScenarioUseCase objects to Dagger from Providers of the BLIK repository and
 * a DispatcherProvider. create only stores the Providers. get() resolves both and passes them
 * through newInstance to the constructor, so every call returns a separate use case.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import javax.inject.Provider
import dagger.internal.Factory
import app.blik.repository.BlikRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class FetchBlikScaScenarioUseCaseFactory(private val phoneTransferRepository: Provider<BlikRepository>,
                                         private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<FetchBlikScaScenarioUseCase> {
    /**
     * Nothing is cached here. The Providers are asked again on each call.
     */
    override fun get(): FetchBlikScaScenarioUseCase {
        return newInstance(phoneTransferRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(phoneTransferRepository: Provider<BlikRepository>, dispatcherProvider: Provider<DispatcherProvider>): FetchBlikScaScenarioUseCaseFactory {
            return FetchBlikScaScenarioUseCaseFactory(phoneTransferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(phoneTransferRepository: BlikRepository, dispatcherProvider: DispatcherProvider): FetchBlikScaScenarioUseCase {
            return FetchBlikScaScenarioUseCase(phoneTransferRepository, dispatcherProvider)
        }
    }
}
