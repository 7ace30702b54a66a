/*
 * Supplies the onboarding navigator bound as OnboardingBackStackContract, giving BaseNavigator the
 * onboarding container id and the injected back-stack observable.
 */
package onboarding.navigation

import app.navigation18.BaseNavigator
import app.onboarding.id
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = injection.config.AppScope::class, boundType = OnboardingBackStackContract::class)
class OnboardingBackStackProvider(private val backStackObservable: BackStackObservable) :
    BaseNavigator(), OnboardingBackStackContract {
    /**
     * A getter, so the resource id is read on each access.
     */
    override val containerId: Int
        get() = id.overview_onboarding_navigator_container

    override fun getBackStackObservable(): BackStackObservable {
        return this.backStackObservable
    }
}
