package app.tellanex.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import resourceids.LayoutIds
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.tellanex.ui.feature.menu.TellaNexFragment
import com.calnono.one.tellanex.ui.feature.submenu.PrivateSubMenuFragment

/**
 * This abstract class will serve to get the methods
 * required to use a fragmentManager
 */
abstract class BaseMenuNavigator(
    private val context: Context,
    private val backStackObservable: BackStackObservable
) : BackStackNavigator {
    /**
     * Stays null until setFragmentManager is called; every use is null-safe, so earlier calls do
     * nothing.
     */
    private var fragmentManager: FragmentManager? = null

    private val containerId = LayoutIds.menuContainer

    /**
     * Sets the fragmentManager used for the transactions
     *
     * @param fragmentManager
     */
    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun getFragmentManager(): FragmentManager? {
        return fragmentManager
    }

    override fun getContext(): Context {
        return context
    }

    override fun getBackStack(): BackStackObservable = backStackObservable

    /**
     * Returns the menu container id; showMenuFragment uses this value as the container to replace.
     */
    override fun getBackStackCount(): Int = containerId

    /**
     * Creates the menu fragment to be shown
     */
    abstract fun createMenuFragment(): TellaNexFragment

    /**
     * Opens the sub menu, keeping it in the back stack
     */
    open fun openSubMenu() {
        // Added to the back stack so popSubMenu or back can return to the menu.
        navigateTo(PrivateSubMenuFragment::class.java, addToBackStack = true)
    }

    /**
     * Shows the menu fragment unless it is already in the fragment manager
     */
    open fun showMenuFragment() {
        val menuFragment = createMenuFragment()
        // Skipped when a fragment tagged with the menu class's canonical name is already present.
        if (getFragmentManager()?.findFragmentByTag(menuFragment.javaClass.canonicalName) == null) {
            getFragmentManager()
                ?.beginTransaction()
                ?.let {
                    // Replace is done without adding to the back stack, so back does not restore
                    // the previous contents.
                    it.replace(getBackStackCount(), menuFragment)
                    it.commit()
                }
        }
    }

    /**
     * Pops the sub menu if it is in the fragment manager
     */
    open fun popSubMenu() {
        // The tag check only gates the pop; popBackStack removes the most recent back stack entry.
        if (getFragmentManager()?.findFragmentByTag(PrivateSubMenuFragment::class.java.canonicalName) != null) {
            getFragmentManager()?.popBackStack()
        }
    }
}
