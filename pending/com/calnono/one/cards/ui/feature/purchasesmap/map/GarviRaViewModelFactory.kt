package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.one.cards.domain.usecase.purchasemap.GetGarviRaUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import app.store.Store

/**
 * This factory keeps providers, not values. get() reads all three providers on every call, so each
 * call yields a fresh GarviRaViewModel.
 */
class GarviRaViewModelFactory(
    private val sharedDataInterfaceProvider: L20.a_2<Store>,
    private val getGarviRaUseCaseProvider: L20.a_2<GetGarviRaUseCase>,
    private val globalErrorMapperProvider: L20.a_2<GlobalErrorMapper>
) : aW.e_2<GarviRaViewModel> {
    override fun get(): GarviRaViewModel =
        newViewModel(sharedDataInterfaceProvider.get(), getGarviRaUseCaseProvider.get(), globalErrorMapperProvider.get())

    companion object {
        @JvmStatic
        fun create(sharedDataInterfaceProvider: L20.a_2<Store>, getGarviRaUseCaseProvider: L20.a_2<GetGarviRaUseCase>, globalErrorMapperProvider: L20.a_2<GlobalErrorMapper>): GarviRaViewModelFactory {
            return GarviRaViewModelFactory(sharedDataInterfaceProvider,
                getGarviRaUseCaseProvider,
                globalErrorMapperProvider)
        }

        // This is a direct construction path that skips the providers. The argument order matches
        // the constructor: store, use case, error mapper.
        @JvmStatic
        fun newViewModel(sharedDataInterface: Store, getGarviRaUseCase: GetGarviRaUseCase, globalErrorMapper: GlobalErrorMapper)
            = GarviRaViewModel(sharedDataInterface, getGarviRaUseCase, globalErrorMapper)
    }
}
