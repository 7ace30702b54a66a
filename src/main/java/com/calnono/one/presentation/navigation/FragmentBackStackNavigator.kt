/*
 * Back-stack navigator that records each fragment class together with a BackStackScope, and lets
 * the current fragment's own navigator take over hiding dialogs. Every override runs the
 * FragmentNavigator default through super before it touches the observable, so the fragment
 * transaction call always comes first.
 */
package com.calnono.one.presentation.navigation

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.BackStackScope
import com.calnono.one.presentation.type.animation.AnimationType
import navigation11.BackNavigable

interface FragmentBackStackNavigator : FragmentNavigator {
    val backStack: BackStackObservable
    val backStackScope: BackStackScope

    fun getActivity(): Activity

    override fun add(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        tag: String?,
        addToBackStack: Boolean
    ) {
        super.add(fragmentClass, bundle, tag, addToBackStack)
        // Pushed under this navigator's scope whether or not addToBackStack is set.
        backStack.pushFragment(fragmentClass, backStackScope)
    }

    override fun popBackStack() {
        super.popBackStack()
        // Runs after super, so the observable changes only once the fragment pop call has
        // returned.
        backStack.popScope()
    }

    override fun replace(
        fragmentClass: Class<out Fragment>,
        bundle: Bundle?,
        animationType: AnimationType,
        tag: String?,
        addToBackStack: Boolean
    ) {
        super.replace(fragmentClass, bundle, animationType, tag, addToBackStack)
        backStack.pushFragment(fragmentClass, backStackScope)
    }

    override fun reset(fragmentClass: Class<out Fragment>?) {
        super.reset(fragmentClass)
        fragmentClass?.let { backStack.popUntilFragment(it) }
    }

    override fun hideDialog(dialog: DialogFragment) {
        // The fragment currently in the container hides the dialog through its own navigator when it has one
        val fragmentByIndex = fragmentManager?.findFragmentById(backStackCount)
        // A null fragmentManager gives null here, so it falls through to the default
        // FragmentNavigator handling, the same as a fragment that is not BackNavigable.
        if (fragmentByIndex is BackNavigable) {
            fragmentByIndex.navigator.hideDialog(dialog)
        } else {
            super.hideDialog(dialog)
        }
    }
}
