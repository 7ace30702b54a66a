/*
 * Abstract base for back-stack navigators. It keeps the context and back-stack observable from its
 * constructor, and a FragmentManager that stays null until setFragmentManager is called.
 * Subclasses supply handleBack.
 */
package gartaza.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import animations.NavigationAnimations
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

abstract class BaseNavigator(
    override val context: Context,
    override val backStackObservable: BackStackObservable) : BackStackNavigator {

    private var fragmentManager: FragmentManager? = null

    override val defaultAnimation: Int = NavigationAnimations.DEFAULT


    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun getFragmentManager(): FragmentManager? {
        return this.fragmentManager
    }

    abstract fun handleBack()
}
