/*
 * Builds MyBusinessTrackerImpl as a Dagger Factory. get pulls an AnalyticsTracker from the
 * injected Provider and passes it to newInstance, and create only wraps that Provider.
 */
package app.mybusiness.tracking2

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class MyBusinessTrackerProvider(
		private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<MyBusinessTracker.MyBusinessTrackerImpl> {
	/**
	 * Each call builds a new MyBusinessTrackerImpl rather than reusing an earlier one.
	 */
	override fun get(): MyBusinessTracker.MyBusinessTrackerImpl = newInstance(
		trackerManager = trackerManagerProvider.get(),
	)

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(trackerManager: Provider<AnalyticsTracker>): MyBusinessTrackerProvider =
			MyBusinessTrackerProvider(trackerManager)

		@JvmStatic
		@MethodMarker
		fun newInstance(trackerManager: AnalyticsTracker): MyBusinessTracker.MyBusinessTrackerImpl =
			MyBusinessTracker.MyBusinessTrackerImpl(trackerManager)
	}
}
