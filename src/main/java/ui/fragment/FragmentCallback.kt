/*
 * Contract for showing, replacing and dismissing fragments through a supplied FragmentManager,
 * optionally with back stack entries or arguments, and for reading the back stack count.
 */
package ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface FragmentCallback {

    fun getBackStackCount(): Int

    fun showFragment(fragmentManager: FragmentManager, addToBackStack: Boolean)
    fun dismissFragment(fragmentManager: FragmentManager)
    fun showFragmentWithArguments(fragmentManager: FragmentManager, bundle: Bundle)
    fun replaceFragment(fragmentManager: FragmentManager, addToBackStack: Boolean)
}
