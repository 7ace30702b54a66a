/*
 * Creates the AppCompat alert builder that both the fragment path and the direct dialog path use.
 */
@file:JvmName("AppCompatAlertDialogFragmentFactoryKt")

package com.dorrebex.android.toolkit.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

internal fun createAppCompatAlertDialogBuilder(context: Context): AlertDialog.Builder {
    return AlertDialog.Builder(context)
}
