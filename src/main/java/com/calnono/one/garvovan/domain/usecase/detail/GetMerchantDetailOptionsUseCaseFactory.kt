/*
 * Builds GetMerchantDetailOptionsUseCase for Dagger from two providers. create wraps the providers
 * in a factory, and get resolves both providers and passes the values to newInstance, which calls
 * the use case constructor. Nothing is cached, so each get call yields a fresh use case.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.navigation19.NavigationOptionsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetMerchantDetailOptionsUseCaseFactory(
    private val navigationProvider: Provider<NavigationOptionsProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMerchantDetailOptionsUseCase> {
    override fun get(): GetMerchantDetailOptionsUseCase =
        newInstance(navigationProvider.get(), dispatcherProvider.get())

    companion object {
        // @JvmStatic lets Java callers use create and newInstance as static methods, and
        // newInstance lets callers that already hold the dependencies skip the providers.
        @JvmStatic
        fun create(
            navigationProvider: Provider<NavigationOptionsProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMerchantDetailOptionsUseCaseFactory =
            GetMerchantDetailOptionsUseCaseFactory(navigationProvider, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            navigationProvider: NavigationOptionsProvider,
            dispatcherProvider: DispatcherProvider
        ): GetMerchantDetailOptionsUseCase =
            GetMerchantDetailOptionsUseCase(navigationProvider, dispatcherProvider)
    }
}
