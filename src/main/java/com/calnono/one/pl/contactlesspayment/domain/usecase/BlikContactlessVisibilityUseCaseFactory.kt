/*
 * Supplies BlikContactlessNavigationMapper instances through Dagger's Factory interface. get()
 * pulls a GarvoVanFeature from the injected provider and passes it to the static helper, which
 * calls the mapper constructor.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.garvovan.repository.GarvoVanFeature

/**
 * Builds a BlikContactlessNavigationMapper, not a separate use case type, from the
 * GarvoVanFeature dependency.
 */
class BlikContactlessVisibilityUseCaseFactory(
    private val blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>,
) : dagger.internal.Factory<BlikContactlessNavigationMapper> {

    /**
     * Resolves the provider on every call and builds a new mapper, so this factory keeps no
     * instance between calls.
     */
    override fun get(): BlikContactlessNavigationMapper =
        newBlikContactlessVisibilityUseCase(blikContactlessVisibility.get())

    companion object {

        // Only wraps the provider; nothing is resolved until get() runs.
        @JvmStatic
        fun createFactory(blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>): BlikContactlessVisibilityUseCaseFactory =
            BlikContactlessVisibilityUseCaseFactory(blikContactlessVisibility)

        // Builds the mapper from a GarvoVanFeature the caller already holds.
        @JvmStatic
        fun newBlikContactlessVisibilityUseCase(blikContactlessVisibility: GarvoVanFeature): BlikContactlessNavigationMapper =
            BlikContactlessNavigationMapper(blikContactlessVisibility)
    }

}
