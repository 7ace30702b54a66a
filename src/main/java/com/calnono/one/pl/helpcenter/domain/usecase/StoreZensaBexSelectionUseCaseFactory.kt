/*
 * Supplies StoreZensaBexSelectionUseCase objects through dagger's Factory type, built from a
 * HelpCenterRepository and a DispatcherProvider. create wraps the two providers, and get resolves
 * them and hands the values to newInstance.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.helpcenter3.HelpCenterRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class StoreZensaBexSelectionUseCaseFactory(
    private val repositoryProvider: a_2<HelpCenterRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<StoreZensaBexSelectionUseCase> {
    /**
     * Both providers are asked again on every call, so sharing of the repository between use cases
     * depends only on its provider's scope.
     */
    override fun get(): StoreZensaBexSelectionUseCase = newInstance(
        repositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<HelpCenterRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): StoreZensaBexSelectionUseCaseFactory = StoreZensaBexSelectionUseCaseFactory(
            repositoryProvider,
            dispatcherProviderProvider
        )

        // The constructor receives the repository first and the dispatcher provider second.
        @JvmStatic
        fun newInstance(
            repository: HelpCenterRepository,
            dispatcherProvider: DispatcherProvider,
        ): StoreZensaBexSelectionUseCase = StoreZensaBexSelectionUseCase(
            repository,
            dispatcherProvider
        )
    }
}
