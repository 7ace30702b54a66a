/*
 * Binds a FragmentNavigator to a fragment's child FragmentManager for that fragment's lifetime. It
 * also defines the busy test that gates navigator transactions.
 */
package com.calnono.one.presentation.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun FragmentNavigator.observeChildFragmentManager(fragment: Fragment) {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            fragmentManager = fragment.childFragmentManager
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Cleared only if this fragment's manager is still the one held. A later owner that
            // took over the navigator keeps its own manager.
            if (fragment.childFragmentManager == fragmentManager) {
                fragmentManager = null
            }
        }
    })
}

/**
 * A null manager counts as idle, because both null-safe checks evaluate to false.
 */
val FragmentManager?.isFragmentManagerBusy: Boolean
    get() = this?.isDestroyed == true || this?.isStateSaved == true

val FragmentManager?.isFragmentManagerIdle: Boolean
    get() = !isFragmentManagerBusy
