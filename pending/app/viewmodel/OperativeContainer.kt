/*
 * Walks up the parent-fragment chain, starting above this fragment, and returns the nearest
 * OperativeContainerFragment or throws if none exists.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import com.calnono.one.dalvonia.OperativeContainerFragment

fun Fragment.findOperativeContainer(): Fragment =
        generateSequence(parentFragment) { fragment -> fragment.getParentFragment() }.filter { it is OperativeContainerFragment }.firstOrNull()
                ?: throw IllegalStateException("Fragment is not attached to an operative container")
