/*
 * Produces GetOnboardingProductsUseCase objects for Dagger. create stores the OperativeFeature and
 * DispatcherProvider providers, get resolves both, and newInstance calls the use case constructor
 * with them.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class GetOnboardingProductsUseCaseFactory(
    private val myBusinessRepository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetOnboardingProductsUseCase> {

    /**
     * A new use case is constructed on every call; the factory itself keeps no instance.
     */
    override fun get(): GetOnboardingProductsUseCase =
        newInstance(myBusinessRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            myBusinessRepository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetOnboardingProductsUseCaseFactory =
            GetOnboardingProductsUseCaseFactory(myBusinessRepository, dispatcherProvider)

        // Builds the use case straight from dependencies that are already resolved, without going
        // through any provider.
        @JvmStatic
        fun newInstance(
            myBusinessRepository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): GetOnboardingProductsUseCase =
            GetOnboardingProductsUseCase(myBusinessRepository, dispatcherProvider)
    }
}
