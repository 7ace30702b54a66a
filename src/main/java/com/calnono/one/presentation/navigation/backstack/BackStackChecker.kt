/*
 * Declares checks for whether a FragmentManager holds back stack entries, optionally one with a
 * given tag; both default bodies return false for any input, including null, and the injected
 * singleton implementation keeps those defaults.
 */
package com.calnono.one.presentation.navigation.backstack

import androidx.fragment.app.FragmentManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface BackStackChecker {
    fun hasBackStackEntries(fragmentManager: FragmentManager?): Boolean {
        return false
    }

    fun hasBackStackEntry(fragmentManager: FragmentManager?, fragmentTag: String?): Boolean {
        return false
    }

    @Singleton
    @ContributesBinding(scope = Singleton::class)
    class BackStackCheckerImpl @Inject constructor() : BackStackChecker {
    }
}
