/*
 * Factory object for OnboardingNavigatorImpl. create returns the object itself, and every get
 * builds a new implementation instance.
 */
package app.onboarding

import dagger.internal.Factory

object OnboardingNavigatorImplFactory: Factory<OnboardingNavigator.OnboardingNavigatorImpl> {
    @JvmStatic
    fun create(): OnboardingNavigatorImplFactory = this

    @JvmStatic
    fun createNavigatorImpl(): OnboardingNavigator.OnboardingNavigatorImpl =
        OnboardingNavigator.OnboardingNavigatorImpl()

    override fun get(): OnboardingNavigator.OnboardingNavigatorImpl = 
        createNavigatorImpl()
}
