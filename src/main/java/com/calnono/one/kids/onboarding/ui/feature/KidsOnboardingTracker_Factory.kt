/*
 * Builds KidsOnboardingTrackerImpl for Dagger. get calls trackerManager.get() and hands the result
 * to newInstance, which constructs a new Impl on each call, and create wraps a Provider in a new
 * factory.
 */
package com.calnono.one.kids.onboarding.ui.feature

import analytics2.AnalyticsTracker
import annotations.MethodMarker as Injection
import dagger.internal.Factory
import javax.inject.Provider

class KidsOnboardingTracker_Factory(
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<KidsOnboardingTracker.KidsOnboardingTrackerImpl> {
    override fun get(): KidsOnboardingTracker.KidsOnboardingTrackerImpl =
        InjectionHelper.newInstance(trackerManager.get())

    companion object InjectionHelper {
        @JvmStatic
        @Injection
        fun create(
            trackerManager: Provider<AnalyticsTracker>
        ): KidsOnboardingTracker_Factory =
            KidsOnboardingTracker_Factory(trackerManager)

        // This method has no @JvmStatic, unlike create, so Java reaches it only through the
        // InjectionHelper companion.
        @Injection
        fun newInstance(
            trackerManager: AnalyticsTracker
        ): KidsOnboardingTracker.KidsOnboardingTrackerImpl =
            KidsOnboardingTracker.KidsOnboardingTrackerImpl(trackerManager)
    }
}
