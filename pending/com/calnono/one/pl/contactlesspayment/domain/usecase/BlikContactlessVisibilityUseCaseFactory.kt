package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.garvovan.repository.GarvoVanFeature

/**
 * Builds a BlikContactlessNavigationMapper, not a separate use case type, from the
 * GarvoVanFeature dependency.
 */
class BlikContactlessVisibilityUseCaseFactory(
    private val blikContactlessVisibility: L20.a_2<GarvoVanFeature>,
) : aW.e_2<BlikContactlessNavigationMapper> {

    /**
     * The dependency's get() runs on each call, so every call returns a new mapper instance.
     */
    override fun get(): BlikContactlessNavigationMapper =
        newBlikContactlessVisibilityUseCase(blikContactlessVisibility.get())

    companion object {

        @JvmStatic
        fun createFactory(blikContactlessVisibility: L20.a_2<GarvoVanFeature>): BlikContactlessVisibilityUseCaseFactory =
            BlikContactlessVisibilityUseCaseFactory(blikContactlessVisibility)

        @JvmStatic
        fun newBlikContactlessVisibilityUseCase(blikContactlessVisibility: GarvoVanFeature): BlikContactlessNavigationMapper =
            BlikContactlessNavigationMapper(blikContactlessVisibility)
    }

}
