/*
 * Replaces the current fragment with the given class, always using the right-in-left-out
 * animation. By default it adds to the back stack and passes no bundle.
 */
package app.navigation20

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.type.animation.AnimationType

fun NavigationOptionHandler.navigateToFragment(
    fragmentClass: Class<out Fragment?>,
    navigator: FragmentNavigator,
    addToBackStack: Boolean = true,
    bundle: Bundle? = null,
) {
    navigator.replace(fragmentClass, bundle, AnimationType.RIGHT_IN_LEFT_OUT, addToBackStack = addToBackStack)
}
