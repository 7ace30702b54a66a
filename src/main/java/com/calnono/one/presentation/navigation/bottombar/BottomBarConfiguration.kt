package com.calnono.one.presentation.navigation.bottombar

import androidx.fragment.app.Fragment
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId

/**
 * What the bottom navigation bar holds: whether a screen (with its back-stack entry id, if any) is
 * one of the bar's own destinations, which shows it without a back button.
 */
interface BottomBarConfiguration {
    fun containsFragment(fragmentClass: Class<out Fragment>, entryId: BackStackEntryId? = null): Boolean
}
