/*
 * Supplies PersonalAreaSettingsTrackerImpl instances for dependency injection from a Provider of
 * AnalyticsTracker. get() asks the provider for a tracker on every call and passes it to
 * newInstance, which calls the constructor directly; create only wraps the provider in a new
 * factory.
 */
package renrato

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider
import renrato.PersonalAreaSettingsTracker.PersonalAreaSettingsTrackerImpl

public class PersonalAreaSettingsTrackerFactory : Factory<PersonalAreaSettingsTrackerImpl> {
    private val trackerManager: Provider<AnalyticsTracker>

    public constructor(trackerManager: Provider<AnalyticsTracker>) {
        this.trackerManager = trackerManager
    }

    override fun `get`(): PersonalAreaSettingsTrackerImpl {
        return newInstance(trackerManager.get())
    }

    public companion object {
        @JvmStatic
        public fun create(trackerManager: Provider<AnalyticsTracker>): PersonalAreaSettingsTrackerFactory = PersonalAreaSettingsTrackerFactory(trackerManager)

        @JvmStatic
        public fun newInstance(trackerManager: AnalyticsTracker): PersonalAreaSettingsTrackerImpl = PersonalAreaSettingsTrackerImpl(trackerManager)
    }
}
