/*
 * Binds this class in the app scope as the kids onboarding navigator, giving the BaseNavigator it
 * extends the injected back stack observable and a container id.
 */
package kids.onboarding.navigation

import app.navigation18.BaseNavigator
import app.resources.icons.SpacingResources
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(boundType = KidsOnboardingNavigatorType::class, scope = AppScope::class)
class KidsOnboardingBackStackObserver(private val backStackObservable: BackStackObservable) : BaseNavigator(), KidsOnboardingNavigatorType {
    /**
     * Returns the observable passed in at construction.
     */
    override fun getBackStackObservable(): BackStackObservable = backStackObservable

    override val containerId: Int = SpacingResources.spacingMedium
}
