/*
 * Builds ConfigurationTrackerImpl instances in the form of a Dagger Factory, taking the
 * AnalyticsTracker from a Provider. get() reads the provider on each call, and the companion
 * offers static create and construct entry points.
 */
package com.calnono.one.torladex.ui.feature.configuration

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

class ConfigurationTrackerProvider(
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<ConfigurationTracker.ConfigurationTrackerImpl> {

    /**
     * Every call creates a new instance, so keeping a single shared tracker depends on whoever
     * caches the result.
     */
    override fun get(): ConfigurationTracker.ConfigurationTrackerImpl {
        return newConfigurationTracker(trackerManager.get())
    }

    companion object ConfigurationTrackerProviderFactory {

        @JvmStatic
        fun create(trackerManager: Provider<AnalyticsTracker>): ConfigurationTrackerProvider {
            return ConfigurationTrackerProvider(trackerManager)
        }

        @JvmStatic
        fun newConfigurationTracker(trackerManager: AnalyticsTracker): ConfigurationTracker.ConfigurationTrackerImpl {
            return ConfigurationTracker.ConfigurationTrackerImpl(trackerManager)
        }
    }
}
