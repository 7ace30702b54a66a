/*
 * Contract for wrapping an AlertDialogConfig in a showable DialogFragment.
 */
package com.dorrebex.android.toolkit.dialogs

import androidx.fragment.app.DialogFragment

interface AlertDialogFragmentFactory {
    fun createDialogFragment(alertDialogConfig: AlertDialogConfig): DialogFragment
}
