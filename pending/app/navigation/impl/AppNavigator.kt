/*
 * Anvil binds this class as the app-scope BackStackNavigator. It holds the injected Context and
 * BackStackObservable plus a settable FragmentManager. Every override forwards unchanged to the
 * interface's default body, so the add, replace, dialog and back-stack logic lives there. On top
 * of that it adds two screen shortcuts built on replace.
 */
package app.navigation.impl

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import com.calnono.one.pl.globalhistory.ui.main.GlobalHistoryMainFragment
import com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite.PolandGlobalPositionLiteFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import resourceids3.LayoutIds

@AppScope
@ContributesBinding(AppScope::class)
class AppNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {

    /**
     * Starts null, and no code in this class assigns it, so whoever hosts the fragments has to set
     * it before the forwarded calls rely on it.
     */
    override var fragmentManager: FragmentManager? = null

    override fun add(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        tag: String?,
        addToBackStack: Boolean
    ) = super.add(fragmentClass, bundle, tag, addToBackStack)

    override fun showDialog(fragment: DialogFragment) = super.showDialog(fragment)

    override val backStackCount: Int = LayoutIds.fragmentContainer

    override fun hideDialog(fragment: DialogFragment) = super.hideDialog(fragment)

    override fun replace(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        animationType: AnimationType?,
        tag: String?,
        addToBackStack: Boolean
    ) = super.replace(fragmentClass, bundle, animationType, tag, addToBackStack)

    override fun containsFragment(tag: String?) = super.containsFragment(tag)

    override fun popBackStack() = super.popBackStack()

    override fun getBackStackHandler(): BackStackChecker = super.getBackStackHandler()

    override fun isBackStackEmpty() = super.isBackStackEmpty

    override fun reset(fragmentClass: Class<out Fragment>) { super.reset(fragmentClass) }


    /**
     * Replaces the current content with the position screen, passing addToBackStack = false. The
     * omitted bundle, animation and tag arguments take the defaults declared on
     * BackStackNavigator.replace, because a Kotlin override inherits its parent's default values.
     */
    fun openPolandGlobalPosition() {
        replace(PolandGlobalPositionLiteFragment::class.java, addToBackStack = false)
    }

    /**
     * Same call path as the shortcut above, but with addToBackStack = true, which is the only
     * difference between the two.
     */
    fun openGlobalHistory() {
        replace(
            fragmentClass = GlobalHistoryMainFragment::class.java,
            addToBackStack = true
        )
    }
}
