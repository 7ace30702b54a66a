/*
 * Action that adds a fragment only when none is found yet. execute asks the subclass's
 * findFragment. If that returns null, it begins a transaction, lets the subclass's add place the
 * fragment built by creator from the parameter, and commits.
 */
package com.dorrebex.android.toolkit.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dorrebex.android.base.interfaces.ValueAction

abstract class BaseSimpleFragmentAddAction<in T> protected constructor(
        private val fragmentManager: FragmentManager,
        private val creator: (T) -> Fragment
) : ValueAction<@UnsafeVariance T> {

    abstract fun findFragment(fragmentManager: FragmentManager): Fragment?

    protected abstract fun add(transaction: FragmentTransaction, fragment: Fragment)

    override fun execute(param: T) {
        // When findFragment returns a fragment, creator is not called and no transaction is begun.
        findFragment(fragmentManager) ?: fragmentManager.beginTransaction().also {
            add(it, creator(param))
        }.commit()
    }

}
