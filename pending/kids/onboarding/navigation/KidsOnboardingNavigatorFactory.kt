/*
 * Dagger Factory for KidsOnboardingNavigator; getInstance returns this single object, while get
 * and create build a new navigator on each call.
 */
package kids.onboarding.navigation

import dagger.internal.Factory

object KidsOnboardingNavigatorFactory : Factory<KidsOnboardingNavigator> {
    @JvmStatic
    fun getInstance(): KidsOnboardingNavigatorFactory = this

    @JvmStatic
    fun create(): KidsOnboardingNavigator = KidsOnboardingNavigator()

    override fun get(): KidsOnboardingNavigator = create()
}
