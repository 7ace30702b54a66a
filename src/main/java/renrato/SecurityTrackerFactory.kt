/*
 * Supplies SecurityTrackerImpl instances for dependency injection. get() resolves the
 * AnalyticsTracker provider on every call and passes the result to newInstance, which calls the
 * constructor; create only wraps a provider in a new factory.
 */
package renrato

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider
import renrato.SecurityTracker.SecurityTrackerImpl

public class SecurityTrackerFactory : Factory<SecurityTrackerImpl> {
    private val trackerManager: Provider<AnalyticsTracker>

    public constructor(trackerManager: Provider<AnalyticsTracker>) {
        this.trackerManager = trackerManager
    }

    override fun `get`(): SecurityTrackerImpl {
        return newInstance(trackerManager.get())
    }

    public companion object {
        @JvmStatic
        public fun create(trackerManager: Provider<AnalyticsTracker>): SecurityTrackerFactory = SecurityTrackerFactory(trackerManager)

        @JvmStatic
        public fun newInstance(trackerManager: AnalyticsTracker): SecurityTrackerImpl = SecurityTrackerImpl(trackerManager)
    }
}
