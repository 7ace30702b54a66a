/*
 * Extension forms on FragmentNavigator that call replace with the right-in-right-out animation.
 * The tag defaults to the fragment class's canonical name.
 */
package app.navigation26

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.type.animation.AnimationType

/**
 * Navigate to the class of the given [fragment].
 */
fun FragmentNavigator.navigateToFragment(
  fragment: Fragment,
  tag: String = fragment::class.java.canonicalName
) {
  replace(
    fragment = fragment::class.java,
    animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
    tag = tag
  )
}

/**
 * Navigate to the given [clazz].
 */
fun FragmentNavigator.navigateToFragmentClass(
  clazz: Class<out Fragment>,
  args: Bundle? = null,
  tag: String = clazz.canonicalName
) {
  // args is passed through unchanged and stays null when the caller gives none.
  replace(
    fragment = clazz,
    arguments = args,
    animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
    tag = tag
  )
}
