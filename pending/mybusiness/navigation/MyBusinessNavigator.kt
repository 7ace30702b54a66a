/*
 * Singleton navigator for the business area that swaps its screens through the BackStackNavigator
 * helpers replace and reset. Detail screens (incomes and expenses, the van screen, all shortcuts
 * and product configuration) are pushed with a back-stack entry. Onboarding and home replace the
 * current screen without one. returnToHome resets to the home fragment instead. fragmentManager
 * starts null and is only set from outside.
 */
package mybusiness.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.resids2.ViewIds
import com.calnono.one.mybusiness.ui.feature.garvovan.MyBusinessGarvoVanFragment
import com.calnono.one.mybusiness.ui.feature.configureproducts.MyBusinessConfigureVisibleProductsFragment
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeFragment
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingContainerFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MyBusinessNavigator @Inject constructor(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {

    override val backStackCount = ViewIds.fragmentContainer

    /**
     * Mutable so a host can attach its FragmentManager after construction.
     */
    override var fragmentManager: FragmentManager? = null

    fun goToIncomesAndExpenses() {
        replace(MyBusinessIncomesAndExpensesDetailFragment::class.java, addToBackStack = true)
    }

    fun goToOnboarding() {
        replace(MyBusinessOnboardingContainerFragment::class.java, addToBackStack = false)
    }

    fun goToHome() {
        replace(MyBusinessHomeFragment::class.java, addToBackStack = false)
    }

    /**
     * bundle may be null and goes to replace unchanged.
     */
    fun goToGarvoVan(bundle: Bundle?) {
        replace(MyBusinessGarvoVanFragment::class.java, bundle, addToBackStack = true)
    }

    fun goToAllShortcuts() {
        replace(MyBusinessHomeAllShortcutsFragment::class.java, addToBackStack = true)
    }

    /**
     * goToHome replaces the screen without a back-stack entry, whereas this calls reset with the
     * home fragment class.
     */
    fun returnToHome() {
        reset(MyBusinessHomeFragment::class.java)
    }

    fun goToConfigureProducts() {
        replace(MyBusinessConfigureVisibleProductsFragment::class.java, addToBackStack = true)
    }
}
