/*
 * Builds CheckBlikContactlessVisibilityUseCase from three dependencies held as Providers. get()
 * resolves the GarvoVanFeature, the customer context provider and the dispatchers, then
 * newInstance constructs the use case with them. The same order runs through the fields, create,
 * get() and newInstance, and it must match the use case constructor, because every step passes
 * arguments by position.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.garvovan.repository.GarvoVanFeature
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The visibility check takes a GarvoVanFeature plus the customer context. Dispatchers
 * come last here, unlike in the sibling factories.
 */
class CheckBlikContactlessVisibilityUseCaseFactory(
    private val blikContactlessVisibility: Provider<GarvoVanFeature>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckBlikContactlessVisibilityUseCase> {
    /**
     * Each Provider is asked once per call, in declaration order, and the result is a new use
     * case.
     */
    override fun get(): CheckBlikContactlessVisibilityUseCase = newInstance(
        blikContactlessVisibility.get(),
        blikCustomerContextHandler.get(),
        dispatcherProvider.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikContactlessVisibility: Provider<GarvoVanFeature>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = CheckBlikContactlessVisibilityUseCaseFactory(
            blikContactlessVisibility,
            blikCustomerContextHandler,
            dispatcherProvider,
        )

        // This is the only call to the constructor, so reordering its parameters means changing
        // this list, get() and create together.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikContactlessVisibility: GarvoVanFeature,
            blikCustomerContextHandler: BlikCustomerContextProvider,
            dispatcherProvider: DispatcherProvider,
        ) = CheckBlikContactlessVisibilityUseCase(
            blikContactlessVisibility,
            blikCustomerContextHandler,
            dispatcherProvider
        )
    }
}
