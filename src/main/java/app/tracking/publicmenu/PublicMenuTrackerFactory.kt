/*
 * Dagger factory that reads an AnalyticsTracker from its provider on each get and wraps it in a
 * new PublicMenuTrackerImpl. create builds the factory, and newInstance builds the tracker
 * directly.
 */
package app.tracking.publicmenu

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory

@Suppress("unused")
public class PublicMenuTrackerFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>
) : Factory<PublicMenuTrackerImpl> {
  /**
   * The provider is queried at get time rather than at construction, so the tracker is resolved
   * only when an instance is requested.
   */
  public override fun get(): PublicMenuTrackerImpl = newInstance(trackerManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(trackerManagerProvider: Provider<AnalyticsTracker>): PublicMenuTrackerFactory
        = PublicMenuTrackerFactory(trackerManagerProvider)

    @JvmStatic
    public fun newInstance(trackerManager: AnalyticsTracker): PublicMenuTrackerImpl =
        PublicMenuTrackerImpl(trackerManager)
  }
}
