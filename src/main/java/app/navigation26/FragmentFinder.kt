package app.navigation26

import androidx.fragment.app.FragmentManager

/**
 * Returns the first child fragment that is a [BackHandler], or null if there is none.
 */
fun findBackHandler(childFragmentManager: FragmentManager): BackHandler? =
  childFragmentManager.fragments.find { it is BackHandler } as BackHandler?
