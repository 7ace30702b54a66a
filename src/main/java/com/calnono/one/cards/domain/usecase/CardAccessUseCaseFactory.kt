/*
 * A Dagger Factory that makes a fresh RemoveAccessTypeUseCase each time get() is called. It
 * resolves the store and dispatcher from its providers at that moment.
 */
package com.calnono.one.cards.domain.usecase

import app.access2.AccessTypeStore
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CardAccessUseCaseFactory(
    private val accessTypeRepository: Provider<AccessTypeStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveAccessTypeUseCase> {

    /**
     * Static entry points that let generated or Java code build the factory or the use case
     * without an instance.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            accessTypeRepository: Provider<AccessTypeStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CardAccessUseCaseFactory = CardAccessUseCaseFactory(
            accessTypeRepository,
            dispatcherProvider
        )

        /**
         * Builds the use case directly from resolved instances; get() delegates here.
         */
        @MethodMarker
        fun newCardAccessUseCase(
            accessTypeRepository: AccessTypeStore,
            dispatcherProvider: DispatcherProvider
        ): RemoveAccessTypeUseCase = RemoveAccessTypeUseCase(
            accessTypeRepository,
            dispatcherProvider
        )
    }

    /**
     * Each call resolves both providers again and returns a new use case.
     */
    override fun get(): RemoveAccessTypeUseCase = newCardAccessUseCase(
        accessTypeRepository = accessTypeRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )
}
