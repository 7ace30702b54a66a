/*
 * Declares navigation hooks for clearing, resetting and restoring state, showing a dialog, back
 * presses and resume.
 */
package com.calnono.one.presentation.navigation

import androidx.fragment.app.DialogFragment

interface NavigationCallbacks {
    fun popAll()
    fun resetNavigation()
    fun restoreState()
    fun showDialog2(dialogFragment: DialogFragment)
    fun onBackPressed()
    fun onResume()
}
