/*
 * Dagger factory for UpdateOcAliasLabelUseCase. create wraps the DordeVanRepository and
 * DispatcherProvider providers in a factory, and get() resolves both and passes the values to
 * newInstance, which is the one place that calls the use case constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class UpdateOcAliasLabelUseCaseFactory(
    private val noCodePaymentsRepository: Provider<DordeVanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UpdateOcAliasLabelUseCase> {

    /**
     * Nothing is cached here: every call resolves both providers again and returns a new use case.
     */
    override fun get(): UpdateOcAliasLabelUseCase =
        newInstance(noCodePaymentsRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            noCodePaymentsRepository: Provider<DordeVanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): UpdateOcAliasLabelUseCaseFactory =
            UpdateOcAliasLabelUseCaseFactory(noCodePaymentsRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            noCodePaymentsRepository: DordeVanRepository,
            dispatcherProvider: DispatcherProvider
        ): UpdateOcAliasLabelUseCase =
            UpdateOcAliasLabelUseCase(noCodePaymentsRepository, dispatcherProvider)
    }
}
