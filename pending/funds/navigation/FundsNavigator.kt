/*
 * Opens funds screens by calling replace with a fragment class and a back-stack flag, picking
 * between Compose and older fragment classes from the "Funds in Compose" flag. The fragment
 * manager sits in a mutable field that the host sets and clears through setFragmentManager, and it
 * stays null until set. Context and the back-stack observable come in through the constructor and
 * are only handed back through the interface.
 */
package funds.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import injection.config.AppScope
import app.featureflag.FeatureFlagReader
import app.ids.main.WidgetIds
import com.calnono.one.funds.ui.feature.filter.FundsTransactionFilterFragment
import com.calnono.one.funds.ui.feature.home.VelvoNiaFragment
import com.calnono.one.funds.ui.feature.home.compose.VelvoNiaComposeFragment
import com.calnono.one.funds.ui.feature.orderstransaction.FundsOrdersTransactionsFragment
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@AppScope
class FundsNavigator(
    private val context: Context,
    override val backStackObservable: BackStackObservable,
    private val staticFeatureFlags: FeatureFlagReader
) : BackStackNavigator {

    private var fragmentManager: H_2? = null
    private val containerId = WidgetIds.widgetIdSmallC0

    override fun setFragmentManager(value: H_2?) {
        fragmentManager = value
    }

    override fun getFragmentManager(): H_2? {
        return fragmentManager
    }

    override val backStackCount: Int
        get() = containerId

    override fun getContext(): Context {
        return context
    }

    /**
     * The flag is read on each call, so a flag change applies the next time the screen opens. This
     * screen is never added to the back stack.
     */
    fun openVelvoNia() {
        val isFundsInComposeEnable = staticFeatureFlags
            .isEnabled("Funds in Compose")
        val fragmentClass = if (isFundsInComposeEnable) {
            VelvoNiaComposeFragment::class.java
        } else {
            VelvoNiaFragment::class.java
        }
        replace(fragmentClass, addToBackStack = false)
    }

    fun openTransactionFilter(addToBackStack: Boolean = true) {
        replace(
            fragmentClass = FundsTransactionFilterFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    /**
     * Same flag choice as openVelvoNia, but the caller decides whether the replacement goes on the
     * back stack, and the default is true.
     */
    fun openOrdersTransactions(addToBackStack: Boolean = true) {
        val isFundsInComposeEnable = staticFeatureFlags
            .isEnabled("Funds in Compose")
        val fragmentClass = if (isFundsInComposeEnable) {
            FundsOrdersTransactionsComposeFragment::class.java
        } else {
            FundsOrdersTransactionsFragment::class.java
        }
        replace(fragmentClass, addToBackStack = addToBackStack)
    }
}
