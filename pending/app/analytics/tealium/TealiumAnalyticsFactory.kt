/*
 * Dagger-style factory that builds TealiumAnalyticsTracker instances. create stores the three
 * providers, and each get() reads the tracker, version name and analytics info from them at call
 * time. It then passes those values to newInstance, which calls the constructor directly, so every
 * get() yields a new tracker rather than a cached one.
 */
package app.analytics.tealium

import app.analytics.san.SanAnalyticsInfo
import dagger.internal.Factory
import javax.inject.Provider
import tealium.TealiumTracker

class TealiumAnalyticsFactory(
    private val tealiumTracker: Provider<TealiumTracker>,
    private val versionName: Provider<String>,
    private val sanAnalyticsInfo: Provider<SanAnalyticsInfo>
) : Factory<TealiumAnalyticsTracker> {
    override fun get(): TealiumAnalyticsTracker = newInstance(tealiumTracker.get(), versionName.get(), sanAnalyticsInfo.get())

    companion object {
        @JvmStatic
        fun create(
            tealiumTracker: Provider<TealiumTracker>,
            versionName: Provider<String>,
            sanAnalyticsInfo: Provider<SanAnalyticsInfo>
        ): TealiumAnalyticsFactory = TealiumAnalyticsFactory(tealiumTracker, versionName, sanAnalyticsInfo)

        @JvmStatic
        fun newInstance(
            tealiumTracker: TealiumTracker,
            versionName: String,
            sanAnalyticsInfo: SanAnalyticsInfo
        ): TealiumAnalyticsTracker = TealiumAnalyticsTracker(tealiumTracker, versionName, sanAnalyticsInfo)
    }
}
