/*
 * Exposes the lookup from navigation destinations to event values as an injectable singleton
 * binding.
 */
package com.calnono.one.tellanex.track

import com.calnono.one.domain.common.navigation.Navigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import analytics2.AnalyticsTracker as TrackerManager

internal interface NavigationTrackMapper {

    /**
     * Delegates to CoreMenuOptionForTrack and returns null for untracked destinations.
     */
    fun toEventValue(navigation: Navigation): String? =
        CoreMenuOptionForTrack.fromNavigation(navigation)?.eventValue

    @Singleton
    @ContributesBinding(Singleton::class)
    class NavigationTrackMapperImpl @Inject constructor(
        private val trackerManager: TrackerManager
    ) : NavigationTrackMapper
}
