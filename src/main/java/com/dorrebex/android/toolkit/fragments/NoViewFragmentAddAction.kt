/*
 * Gives BaseSimpleFragmentAddAction a tag lookup and a container-less add, so the fragment it
 * creates is attached without a view slot and is found again by fragmentTag.
 */
package com.dorrebex.android.toolkit.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class NoViewFragmentAddAction<H : Any>(
    fragmentManager: FragmentManager,
    private val fragmentTag: String?,
    creator: (H) -> Fragment,
) : BaseSimpleFragmentAddAction<H>(fragmentManager, creator) {

    override fun findFragment(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag(fragmentTag)

    override fun add(transaction: FragmentTransaction, fragment: Fragment) {
        // No container id is passed, so the fragment is not placed in any layout.
        transaction.add(fragment, fragmentTag)
    }
}
