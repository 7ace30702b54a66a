/*
 * Builds NavigationTrackMapperImpl instances from a provider of the analytics tracker, in Dagger's
 * Factory form.
 */
package com.calnono.one.tellanex.track

import dagger.internal.Factory
import javax.inject.Provider
import analytics2.AnalyticsTracker as TrackerManager

internal class NavigationTrackMapperFactory(
    private val trackerManagerProvider: Provider<TrackerManager>,
) : Factory<NavigationTrackMapper.NavigationTrackMapperImpl> {

    /**
     * Resolves the tracker and builds a new instance on every call; the factory itself caches
     * nothing.
     */
    override fun get(): NavigationTrackMapper.NavigationTrackMapperImpl =
        newInstance(trackerManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(trackerManagerProvider: Provider<TrackerManager>): NavigationTrackMapperFactory =
            NavigationTrackMapperFactory(trackerManagerProvider)

        // Builds directly from an already resolved tracker, bypassing the provider.
        @JvmStatic
        fun newInstance(trackerManager: TrackerManager): NavigationTrackMapper.NavigationTrackMapperImpl =
            NavigationTrackMapper.NavigationTrackMapperImpl(trackerManager)
    }
}
