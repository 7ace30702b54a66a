package com.calnono.one.pl.webview.ui.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system picker for one file of the given MIME types, as the web view's file input asks
 * for it; the result is the picked file, or null when the user backs out.
 */
class FileChooserContract : ActivityResultContract<FileChooserContract.FileChooserInput, Uri?>() {

    data class FileChooserInput(val mimeTypes: List<String>)

    override fun createIntent(context: Context, input: FileChooserInput): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes.toTypedArray())

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
