/*
 * Dagger factory singleton for OnboardingNavigationHandler; get and create each return a new
 * handler, which takes no dependencies.
 */
package onboarding.navigation

import dagger.internal.Factory as e_2

object OnboardingNavigationHandlerFactory : e_2<OnboardingNavigationHandler>{
   
   public override fun get(): OnboardingNavigationHandler = create()
   
   @JvmStatic
   public fun getInstance(): OnboardingNavigationHandlerFactory = this
   
   @JvmStatic
   public fun create(): OnboardingNavigationHandler = OnboardingNavigationHandler()
}
