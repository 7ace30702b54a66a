/*
 * Supplies the Poland menu fragment and the private sub-menu fragment to the shared menu navigator
 * base. The Anvil binding publishes it as its supertype in AppScope. openSubMenu pushes the
 * sub-menu onto the back stack, and popSubMenu only acts while that sub-menu is present.
 */
package tellanex.navigation

import android.content.Context
import injection.config.AppScope
import app.tellanex.navigation.BaseMenuNavigator
import com.calnono.one.pl.tellanex.ui.menu.PolandTellaNexFragment
import com.calnono.one.pl.tellanex.ui.menu.PolandPrivateSubMenuFragment
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.tellanex.ui.feature.menu.TellaNexFragment
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Hands the constructor-injected context and back stack back to the base class through the
 * overridden getters.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class TellaNexNavigator(
    private val context: Context,
    private val backStackObservable: BackStackObservable
) : BaseMenuNavigator(context, backStackObservable) {

    override fun getBackStack(): BackStackObservable = backStackObservable

    override fun getContext(): Context = context

    override fun createMenuFragment(): TellaNexFragment = PolandTellaNexFragment()

    override fun openSubMenu() {
        add(PolandPrivateSubMenuFragment::class.java, addToBackStack = true)
    }

    override fun popSubMenu() {
        // Acts only when a fragment tagged with the sub-menu's canonical class name is found;
        // otherwise the call does nothing.
        fragmentManager?.findFragmentByTag(PolandPrivateSubMenuFragment::class.java.canonicalName)?.let {
            fragmentManager?.p1()
        }
    }

}
