/*
 * Dagger-style factory that builds a ShortcutsTracker around an AnalyticsTracker taken from a
 * Provider. get() builds a new tracker on every call and caches nothing, so any single-instance
 * scoping must come from whatever holds this factory.
 */
package shortcuts.tracker

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory

class ShortcutsTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<ShortcutsTracker> {
    override fun get(): ShortcutsTracker = newShortcutsTracker(
        trackerManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
        ): ShortcutsTrackerFactory {
            return ShortcutsTrackerFactory(trackerManager)
        }

        @JvmStatic
        fun newShortcutsTracker(trackerManager: AnalyticsTracker): ShortcutsTracker {
            return ShortcutsTracker(trackerManager)
        }
    }
}
