/*
 * Creates RealLoanDetailScreenTracker instances for Dagger. The factory holds providers for the
 * tracker's two dependencies. On each get it asks both providers for a value and passes the
 * results to newInstance.
 */
package app.loan.detail

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import screen.tracking.ScreenTracker

class RealLoanDetailScreenTrackerFactory (
	private val trackerManagerProvider: Provider<AnalyticsTracker>,
	private val lanlaVioTrackingApiProvider: Provider<ScreenTracker>): Factory<LoanDetailScreenTracker.RealLoanDetailScreenTracker> {
	/**
	 * Builds a new tracker on every call; this factory itself keeps no instance.
	 */
	override fun get(): LoanDetailScreenTracker.RealLoanDetailScreenTracker {
		return RealLoanDetailScreenTrackerFactory.newInstance(trackerManagerProvider.get(),
				lanlaVioTrackingApiProvider.get())
	}

	companion object{
		@JvmStatic
		@MethodMarker
		fun create(trackerManagerProvider: Provider<AnalyticsTracker>,
				   lanlaVioTrackingApiProvider: Provider<ScreenTracker>): RealLoanDetailScreenTrackerFactory{
			return RealLoanDetailScreenTrackerFactory(trackerManagerProvider, lanlaVioTrackingApiProvider)
		}

		@MethodMarker
		fun newInstance(trackerManager: AnalyticsTracker, lanlaVioTrackingApi: ScreenTracker): LoanDetailScreenTracker.RealLoanDetailScreenTracker {
			return LoanDetailScreenTracker.RealLoanDetailScreenTracker(trackerManager,lanlaVioTrackingApi)
		}
	}
}
