package com.calnono.one.presentation.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun FragmentNavigator.observeChildFragmentManager(fragment: Fragment) {
    fragment.lifecycle.a(object : DefaultLifecycleObserver {
        override fun h(owner: LifecycleOwner) {
            fragmentManager = fragment.childFragmentManager
        }

        // Clear only if this fragment's manager is still the current one, so a manager set by
        // another fragment is kept.
        override fun onDestroy(owner: LifecycleOwner) {
            if (fragment.childFragmentManager == fragmentManager) {
                fragmentManager = null
            }
        }
    })
}

/**
 * A null manager counts as not busy, hence idle.
 */
val FragmentManager?.isFragmentManagerBusy: Boolean
    get() = this?.P0() == true || this?.X0() == true

val FragmentManager?.isFragmentManagerIdle: Boolean
    get() = !isFragmentManagerBusy
