/*
 * Top-level helpers that call navigator.replace with the right-in-right-out animation. They take
 * either a fragment instance or a fragment class, and the tag defaults to that class's canonical
 * name.
 */
package app.navigation26

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.kotlin.ApiMarker
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.type.animation.AnimationType

@ApiMarker
fun navigateToFragment(
  navigator: FragmentNavigator,
  fragment: Fragment,
  tag: String = fragment::class.java.canonicalName
) {
  // Only the fragment's class reaches replace, so the instance's own state and arguments are not
  // passed on.
  navigator.replace(
    fragment = fragment::class.java,
    animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
    tag = tag
  )
}

@ApiMarker
fun navigateToFragmentClass(
  navigator: FragmentNavigator,
  clazz: Class<out Fragment>,
  args: Bundle? = null,
  tag: String = clazz.canonicalName
) {
  navigator.replace(
    fragment = clazz,
    arguments = args,
    animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
    tag = tag
  )
}
