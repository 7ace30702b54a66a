/*
 * Supplies BtsUnregisterOcAliasUseCase to the injection graph from a repository Provider and a
 * dispatcher Provider; get() unwraps both and delegates to newInstance, so the static path and the
 * Provider path build the use case the same way.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class BtsUnregisterOcAliasUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BtsUnregisterOcAliasUseCase> {
    /**
     * No caching: every call yields a new use case built from whatever the two Providers return at
     * that moment.
     */
    override fun get(): BtsUnregisterOcAliasUseCase = newInstance(
        noCodePaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): BtsUnregisterOcAliasUseCaseFactory =
            BtsUnregisterOcAliasUseCaseFactory(
                noCodePaymentsRepository,
                dispatcherProvider
            )

        // Positional arguments: repository first, then dispatcher provider, matching the
        // constructor order.
        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): BtsUnregisterOcAliasUseCase =
            BtsUnregisterOcAliasUseCase(
                noCodePaymentsRepository,
                dispatcherProvider
            )
    }
}
