package com.dorrebex.android.toolkit.fragments

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A [BaseSimpleFragmentAddAction] implementation that uses provided container ID
 * and transaction to add the fragment.
 *
 * @property fragmentTag fragment tag, see [FragmentTransaction.add]
 * @property containerId ID of the view to perform the transaction on
 * @property creator see [BaseSimpleFragmentAddAction]
 */
class SimpleFragmentAddAction<T>(
    fragmentManager: FragmentManager,
    private val fragmentTag: String?,
    creator: (T) -> Fragment,
    @IdRes
    private val containerId: Int
) : BaseSimpleFragmentAddAction<T>(fragmentManager, creator) {

    override fun add(transaction: FragmentTransaction, fragment: Fragment) {
        transaction.add(containerId, fragment, fragmentTag)
    }

    /**
     * Looks up by container ID, not by fragmentTag, so this returns whatever fragment currently
     * occupies the container, even one added under another tag.
     */
    override fun findFragment(fragmentManager: FragmentManager): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

}
