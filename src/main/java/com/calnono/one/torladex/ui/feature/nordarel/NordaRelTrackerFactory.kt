/*
 * Supplies NordaRelTrackerImpl instances to the injection graph from an AnalyticsTracker provider.
 * create() only stores the provider. get() resolves it and passes the tracker to newInstance,
 * which calls the constructor.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import dagger.internal.Factory
import analytics2.AnalyticsTracker
import javax.inject.Provider

@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "UNUSED_PARAMETER",
    "DEPRECATION",
    "RedundantSuppression",
)
/**
 * Nothing is cached here. Each get() resolves the provider again and builds a new
 * NordaRelTrackerImpl.
 */
public class NordaRelTrackerFactory(
  private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<NordaRelTracker.NordaRelTrackerImpl> {
  override fun `get`(): NordaRelTracker.NordaRelTrackerImpl =
      newInstance(trackerManager.get())

  public companion object {
    @JvmStatic
    public fun create(trackerManager: Provider<AnalyticsTracker>):
        NordaRelTrackerFactory = NordaRelTrackerFactory(trackerManager)

    // Takes the tracker directly, so it builds an instance without going through a provider.
    @JvmStatic
    public fun newInstance(analyticsTracker: AnalyticsTracker):
        NordaRelTracker.NordaRelTrackerImpl =
        NordaRelTracker.NordaRelTrackerImpl(analyticsTracker)
  }
}
