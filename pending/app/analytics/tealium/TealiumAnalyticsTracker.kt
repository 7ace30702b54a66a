/*
 * Adds a Tealium-backed tracker to the Singleton-scoped set of Tracker bindings. All of its
 * tracking behaviour comes from BaseSanAnalyticsTracker, which receives the tracker, version name
 * and analytics info unchanged.
 */
package app.analytics.tealium

import app.analytics.san.BaseSanAnalyticsTracker
import app.analytics.san.SanAnalyticsInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import tealium.TealiumTracker
import tracking.Tracker

@Singleton
@ContributesMultibinding(scope = Singleton::class, boundType = Tracker::class)
class TealiumAnalyticsTracker @Inject constructor(
    tealiumTracker: TealiumTracker,
    versionName: String,
    sanAnalyticsInfo: SanAnalyticsInfo
): BaseSanAnalyticsTracker(tealiumTracker, versionName, sanAnalyticsInfo)
