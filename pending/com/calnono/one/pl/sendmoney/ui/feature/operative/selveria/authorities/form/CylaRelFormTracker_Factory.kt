/*
 * Builds CylaRelFormTracker objects for the dependency graph from a provider of AnalyticsTracker.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Caches nothing: each get() resolves the provider and builds a new CylaRelFormTracker.
 */
public class CylaRelFormTracker_Factory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<CylaRelFormTracker> {
    /**
     * Each call resolves the provider at that moment, so the tracker gets whatever instance the
     * provider returns then.
     */
    public override fun `get`(): CylaRelFormTracker =
        newInstance(trackerManagerProvider.`get`())

    public companion object {
        @MethodMarker
        public fun create(trackerManager: Provider<AnalyticsTracker>): CylaRelFormTracker_Factory
            = CylaRelFormTracker_Factory(
            trackerManager
        )

        // Skips providers entirely: the caller passes a ready AnalyticsTracker.
        @MethodMarker
        public fun newInstance(trackerManager: AnalyticsTracker): CylaRelFormTracker = CylaRelFormTracker(
            trackerManager
        )
    }
}
