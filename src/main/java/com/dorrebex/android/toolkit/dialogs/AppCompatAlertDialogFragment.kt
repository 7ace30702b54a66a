/*
 * Alert dialog fragment that supplies an AppCompat builder. createInstance attaches the config to
 * a new fragment so it is ready before the dialog is built.
 */
package com.dorrebex.android.toolkit.dialogs

import android.content.Context

class AppCompatAlertDialogFragment : BaseAppCompatAlertDialogFragment() {

    override fun createBuilder(context: Context) = createAppCompatAlertDialogBuilder(context)

    companion object {
        @JvmStatic
        fun createInstance(config: AlertDialogConfig) = AppCompatAlertDialogFragment().apply {
            this.config = config
        }
    }
}
