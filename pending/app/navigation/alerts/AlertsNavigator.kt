/*
 * Switches screens in the alerts notification settings by replacing fragments in one container
 * through the replace call inherited from BackStackNavigator. The overrides supply the injected
 * context, the container id, the back-stack observable and the fragment manager the host last set.
 * Each navigate method only picks the fragment class, the animation and the back-stack flag.
 */
package app.navigation.alerts

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.Alerts24ProductSelectionFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save.Alerts24SaveSubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24SubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.PolandNotificationConsentsFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType
import injection.config.AppScope
import ui.resources.ViewIds

@AppScope
class AlertsNavigator(
    private val context: Context,
    private val backStackObservable: BackStackObservable
) : BackStackNavigator {

    /**
     * Starts null and holds whatever was last passed to setFragmentManager, including null, and
     * getFragmentManager returns it unchanged.
     */
    private var fragmentManager: FragmentManager? = null

    override fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun getFragmentManager() = fragmentManager

    override fun getContext() = context

    override fun getContainerId(): Int = ViewIds.fragmentContainer

    override fun getBackStack() = backStackObservable


    /**
     * Product selection and subscriptions default to adding the transaction to the back stack,
     * while saving subscriptions defaults to not adding it.
     */
    fun navigateToProductSelection(addToBackStack: Boolean = true) =
        replace(Alerts24ProductSelectionFragment::class.java, addToBackStack = addToBackStack)

    fun navigateToSaveSubscriptions(addToBackStack: Boolean = false) =
        replace(Alerts24SaveSubscriptionsFragment::class.java, addToBackStack = addToBackStack)

    fun navigateToSubscriptions(addToBackStack: Boolean = true) =
        replace(Alerts24SubscriptionsFragment::class.java, addToBackStack = addToBackStack)

    /**
     * Goes to the same fragment as navigateToSubscriptions but with AnimationType.NONE, and the
     * caller must give the back-stack flag because it has no default.
     */
    fun navigateToSubscriptionsWithoutAnimation(addToBackStack: Boolean) =
        replace(
            Alerts24SubscriptionsFragment::class.java,
            animationType = AnimationType.NONE,
            addToBackStack = addToBackStack
        )

    /**
     * Never adds to the back stack, and callers cannot override this.
     */
    fun navigateToPolandConsents() =
        replace(PolandNotificationConsentsFragment::class.java, addToBackStack = false)
}
