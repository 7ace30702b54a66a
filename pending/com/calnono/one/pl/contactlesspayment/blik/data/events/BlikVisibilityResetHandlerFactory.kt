/*
 * Builds BlikVisibilityResetHandler instances for the dependency graph from four providers, one
 * for each constructor argument. The instance method get resolves the providers and passes the
 * values to the static provideInstance, which calls the constructor. create only wraps the
 * providers in a new factory.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import app.sca2.ScaScenarioSource
import dagger.internal.Factory
import app.blik.contactless4.BlikContactlessPreferences
import blik.contactless2.BlikContactlessManager
import app.garvovan.repository.GarvoVanFeature

class BlikVisibilityResetHandlerFactory(
    private val blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>,
    private val blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>,
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
    private val verestroSdk: javax.inject.Provider<BlikContactlessManager>
) : Factory<BlikVisibilityResetHandler> {
    /**
     * Each call reads every provider again and returns a new handler. Whether the dependencies
     * themselves are shared depends on how the providers are scoped.
     */
    override fun get(): BlikVisibilityResetHandler =
        provideInstance(
            blikContactlessVisibility.get(),
            blikContactlessAliasRepository.get(),
            blikContactlessLocalDataSource.get(),
            verestroSdk.get()
        )

    companion object {
        // Only stores the four providers. Nothing is resolved until get is called.
        @JvmStatic
        fun create(
            blikContactlessVisibility: javax.inject.Provider<GarvoVanFeature>,
            blikContactlessAliasRepository: javax.inject.Provider<ScaScenarioSource>,
            blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
            verestroSdk: javax.inject.Provider<BlikContactlessManager>
        ) = BlikVisibilityResetHandlerFactory(
            blikContactlessVisibility,
            blikContactlessAliasRepository,
            blikContactlessLocalDataSource,
            verestroSdk
        )

        // Arguments follow the handler's constructor order, so any change to that constructor must
        // be repeated here and in get.
        @JvmStatic
        fun provideInstance(
            blikContactlessVisibility: GarvoVanFeature,
            blikContactlessAliasRepository: ScaScenarioSource,
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            verestroSdk: BlikContactlessManager
        ) = BlikVisibilityResetHandler(
            blikContactlessVisibility,
            blikContactlessAliasRepository,
            blikContactlessLocalDataSource,
            verestroSdk
        )
    }
}
