/*
 * Holds the navigation for the Zenredex screen, tied to one fragment container id and to a shared
 * BackStackObservable. openZenredex asks the inherited replace to put ZenredexFragment in place.
 * Most other overrides only forward to the BackStackNavigator defaults, so changing behaviour
 * means editing those bodies. fragmentManager starts null, and this class never assigns it.
 */
package app.synevel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import app.common.kotlin.Unit
import injection.config.AppScope
import com.calnono.one.zenredex.ui.zenredex.ZenredexFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType
import zenredex.di2.ZenredexIds

@AppScope
class ZenredexNavigator(
    override val context: Context,
    private val backStackObservable: BackStackObservable,
) : BackStackNavigator {
    private val containerId = ZenredexIds.container

    /**
     * Starts null. Nothing in this class sets it, so it stays null until something outside the
     * class assigns it.
     */
    override var fragmentManager: H_2? = null

    override val backStack: BackStackObservable
        get() = backStackObservable

    override val backStackCount: Int
        get() = containerId

    override val backStackHandler: BackStackChecker
        get() = super.backStackHandler

    override val isBackStackEmpty: Boolean
        get() = super.isBackStackEmpty

    fun openZenredex() {
        // Passes only the fragment class and addToBackStack = false. The bundle, animation and tag
        // come from the defaults declared in BackStackNavigator, because a Kotlin override cannot
        // declare its own defaults.
        replace(ZenredexFragment::class.java, addToBackStack = false)
    }

    override fun add(fragment: Class<out Fragment?>, bundle: Bundle?, tag: String?, addToBackStack: Boolean) {
        super.add(fragment, bundle, tag, addToBackStack)
    }

    override fun replace(
        fragment: Class<out Fragment?>,
        bundle: Bundle?,
        animationType: AnimationType?,
        tag: String?,
        addToBackStack: Boolean,
    ) {
        super.replace(fragment, bundle, animationType, tag, addToBackStack)
    }

    override fun showDialog(fragment: DialogFragment): Unit? {
        return super.showDialog(fragment)
    }

    override fun hideDialog(fragment: DialogFragment) {
        super.hideDialog(fragment)
    }

    override fun containsFragment(tag: String): Boolean {
        return super.containsFragment(tag)
    }

    override fun popBackStack() {
        super.popBackStack()
    }

    override fun reset(fragment: Class<out Fragment?>) {
        super.reset(fragment)
    }
}
