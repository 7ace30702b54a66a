/*
 * Keeps a BackStackObservable in step with fragment navigation. Each default method first runs the
 * FragmentNavigator behaviour through super and then updates the observable, so if the transaction
 * call throws, the observable is left untouched.
 */
package com.calnono.one.presentation.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.animation.AnimationType

interface BackStackNavigator : FragmentNavigator {
    val backStack: BackStackObservable

    override fun add(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        tag: String?,
        addToBackStack: Boolean
    ) {
        super.add(fragmentClass, bundle, tag, addToBackStack)
        // The class is recorded whether or not addToBackStack is set.
        backStack.addEntry(fragmentClass)
    }

    override fun popBackStack() {
        super.popBackStack()
        backStack.peekEntry()
    }

    override fun replace(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        animationType: AnimationType,
        tag: String?,
        addToBackStack: Boolean
    ) {
        super.replace(fragmentClass, bundle, animationType, tag, addToBackStack)
        backStack.addEntry(fragmentClass)
    }

    override fun reset(fragmentClass: Class<out Fragment>?) {
        super.reset(fragmentClass)
        // A null class still resets the fragments, but leaves the observable as it was.
        fragmentClass?.let { backStack.popToFragment(it) }
    }
}
