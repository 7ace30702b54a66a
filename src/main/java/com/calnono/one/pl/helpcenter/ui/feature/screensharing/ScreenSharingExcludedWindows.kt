/*
 * Checks fragments against two class sets that are read once from a
 * ScreenSharingExcludedWindowsProvider when this object is constructed.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import androidx.fragment.app.Fragment

class ScreenSharingExcludedWindows(
    screenSharingExcludedWindowsProvider: ScreenSharingExcludedWindowsProvider
) {
    private val excludedFragmentTypes = screenSharingExcludedWindowsProvider.excludedFragmentTypes
    private val alwaysExcludedFragmentTypes = screenSharingExcludedWindowsProvider.alwaysExcludedFragmentTypes
    fun hasExcludedFragment(fragments: Set<Fragment>): Boolean {
        // Matches exact runtime classes, so a subclass of a listed fragment does not count. An
        // empty input set returns false.
        return fragments.map { it::class.java }.any { it in alwaysExcludedFragmentTypes }
    }

    fun isExcludedFragment(fragment: Fragment): Boolean {
        return fragment::class.java in excludedFragmentTypes
    }
}
