/*
 * Builds GarviRaViewModel instances from a shared Store, a GetGarviRaUseCase and a
 * GlobalErrorMapper. create wraps three providers in a factory, and get pulls one value from each
 * provider and hands them to newViewModel. newViewModel calls the constructor directly, so a
 * caller that already holds the three values can skip the providers.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.one.cards.domain.usecase.purchasemap.GetGarviRaUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import app.store.Store

/**
 * This factory keeps providers, not values. get() reads all three providers on every call, so each
 * call yields a fresh GarviRaViewModel.
 */
internal class GarviRaViewModelFactory(
    private val sharedDataInterfaceProvider: javax.inject.Provider<Store>,
    private val getGarviRaUseCaseProvider: javax.inject.Provider<GetGarviRaUseCase>,
    private val globalErrorMapperProvider: javax.inject.Provider<GlobalErrorMapper>
) : dagger.internal.Factory<GarviRaViewModel> {
    /**
     * Providers are read in constructor-argument order: Store, then use case, then error mapper.
     * Whether each one returns a new or a shared instance depends on how that provider is bound.
     */
    override fun get(): GarviRaViewModel =
        newViewModel(sharedDataInterfaceProvider.get(), getGarviRaUseCaseProvider.get(), globalErrorMapperProvider.get())

    companion object {
        @JvmStatic
        fun create(sharedDataInterfaceProvider: javax.inject.Provider<Store>, getGarviRaUseCaseProvider: javax.inject.Provider<GetGarviRaUseCase>, globalErrorMapperProvider: javax.inject.Provider<GlobalErrorMapper>): GarviRaViewModelFactory {
            return GarviRaViewModelFactory(sharedDataInterfaceProvider,
                getGarviRaUseCaseProvider,
                globalErrorMapperProvider)
        }

        @JvmStatic
        fun newViewModel(sharedDataInterface: Store, getGarviRaUseCase: GetGarviRaUseCase, globalErrorMapper: GlobalErrorMapper)
            = GarviRaViewModel(sharedDataInterface, getGarviRaUseCase, globalErrorMapper)
    }
}
