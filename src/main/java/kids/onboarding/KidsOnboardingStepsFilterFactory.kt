/*
 * Singleton factory for dependency injection that builds a new KidsOnboardingStepsFilter on each
 * get; create returns the object itself because it needs no dependencies.
 */
package kids.onboarding

import dagger.internal.Factory
import annotations.MethodMarker

internal object KidsOnboardingStepsFilterFactory :
    Factory<OnboardingStepsFilter.KidsOnboardingStepsFilter> {
    override fun get(): OnboardingStepsFilter.KidsOnboardingStepsFilter = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): KidsOnboardingStepsFilterFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): OnboardingStepsFilter.KidsOnboardingStepsFilter =
        OnboardingStepsFilter.KidsOnboardingStepsFilter()
}
