/*
 * A Dagger-style factory for MyBusinessTrackerImpl. create keeps a Provider of AnalyticsTracker,
 * and get asks it for a tracker each time to build a new implementation. newInstance builds one
 * from a tracker passed in directly.
 */
package app.mybusiness.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class MyBusinessTrackerFactory(private val trackerManagerProvider: Provider<AnalyticsTracker>) :
    Factory<MyBusinessTracker.MyBusinessTrackerImpl> {
    /**
     * No instance is cached here; each call gives a new tracker implementation.
     */
    override fun get() = MyBusinessTracker.MyBusinessTrackerImpl(trackerManagerProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(trackerManagerProvider: Provider<AnalyticsTracker>): MyBusinessTrackerFactory =
            MyBusinessTrackerFactory(trackerManagerProvider)

        @MethodMarker
        @JvmStatic
        fun newInstance(trackerManager: AnalyticsTracker): MyBusinessTracker.MyBusinessTrackerImpl =
            MyBusinessTracker.MyBusinessTrackerImpl(trackerManager)
    }
}
