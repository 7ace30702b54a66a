/*
 * An alert dialog fragment that swaps in MaterialAlertDialogBuilder as its builder. The base class
 * builds everything else from the AlertDialogConfig that createInstance assigns right after
 * construction.
 */
package com.dorrebex.android.toolkit.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialAlertDialogFragment : BaseAppCompatAlertDialogFragment() {

    companion object {
        @JvmStatic
        fun createInstance(config: AlertDialogConfig): MaterialAlertDialogFragment =
            MaterialAlertDialogFragment().apply { this.config = config }
    }

    override fun createBuilder(context: Context): AlertDialog.Builder = MaterialAlertDialogBuilder(context)
}
