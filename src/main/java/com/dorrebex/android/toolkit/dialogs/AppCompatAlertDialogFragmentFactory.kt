/*
 * AppCompat implementation of both factory contracts. One path returns a fragment that builds its
 * dialog later. The other builds a Dialog immediately, using the same builder setup.
 */
package com.dorrebex.android.toolkit.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

object AppCompatAlertDialogFragmentFactory : AlertDialogFragmentFactory, AlertDialogFactory {

    override fun createDialogFragment(alertDialogConfig: AlertDialogConfig): DialogFragment {
        return AppCompatAlertDialogFragment.createInstance(alertDialogConfig)
    }

    override fun createDialog(
        alertDialogConfig: AlertDialogConfig,
        context: Context,
        clickListener: DialogInterface.OnClickListener
    ): Dialog {
        // Unlike the fragment path, this path sets no cancel listener and no cancelability, so the
        // caller hears only about button clicks.
        return createAppCompatAlertDialogBuilder(context).setupWith(alertDialogConfig, clickListener).create()
    }
}
