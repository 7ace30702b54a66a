/*
 * A stateless factory object that turns an AlertDialogConfig into a MaterialAlertDialogFragment,
 * for code that accepts any AlertDialogFragmentFactory.
 */
package com.dorrebex.android.toolkit.dialogs

import androidx.fragment.app.DialogFragment

object MaterialAlertDialogFragmentFactory : AlertDialogFragmentFactory {
    override fun createDialogFragment(alertDialogConfig: AlertDialogConfig): DialogFragment = MaterialAlertDialogFragment.createInstance(alertDialogConfig)
}
