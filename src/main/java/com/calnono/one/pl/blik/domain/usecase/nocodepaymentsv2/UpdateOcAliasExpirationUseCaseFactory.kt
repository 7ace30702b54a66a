/*
 * Injection factory for UpdateOcAliasExpirationUseCase: create() stores the repository and
 * dispatcher Providers, get() resolves them and delegates to newInstance, which calls the use case
 * constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class UpdateOcAliasExpirationUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UpdateOcAliasExpirationUseCase> {
    /**
     * Fresh use case on every call; the trailing comma after the last argument has no effect on
     * the call.
     */
    override fun get(): UpdateOcAliasExpirationUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): UpdateOcAliasExpirationUseCaseFactory =
            UpdateOcAliasExpirationUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        // Arguments are positional: repository, then dispatcher provider, as the constructor
        // expects.
        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): UpdateOcAliasExpirationUseCase =
            UpdateOcAliasExpirationUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
