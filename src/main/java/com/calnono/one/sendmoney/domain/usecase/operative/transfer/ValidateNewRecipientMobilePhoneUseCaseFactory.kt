/*
 * Provides ValidateNewRecipientMobilePhoneUseCase objects through Dagger's Factory interface. The
 * factory holds Providers for a GartaZaRepository and a DispatcherProvider. get() resolves both
 * and passes them to newUseCase, which calls the constructor. create wraps the Providers in a new
 * factory.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository

/**
 * Keeping Providers delays resolving the repository and dispatcher until get() is called.
 */
class ValidateNewRecipientMobilePhoneUseCaseFactory(
    private val repository: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateNewRecipientMobilePhoneUseCase> {
    /**
     * Both Providers are asked again on every call, so a new use case object is returned each
     * time.
     */
    override fun get(): ValidateNewRecipientMobilePhoneUseCase = newUseCase(
        repository = repository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Static entry point that builds the factory from Providers.
        @JvmStatic
        fun create(
            repository: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ValidateNewRecipientMobilePhoneUseCaseFactory(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )

        // Builds the use case straight from instances that are already resolved, without any
        // Provider.
        @JvmStatic
        fun newUseCase(
            repository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ) = ValidateNewRecipientMobilePhoneUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
