package com.zennotor.vcc.android.helpers

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens a PDF the consultation holds (a received or downloaded file) in a viewer app. It goes
 * through the SDK's file provider, as FileHelper's app picker does for other types; an error
 * (no provider path for the file, no viewer) is thrown to the caller, whose openFile then
 * returns false.
 */
class PdfHelper {

    fun openPdfFile(context: Context, path: String) {
        val uri = FileProvider.getUriForFile(context, DeviceInfoHelper.getFileProviderAuthorities(), File(path))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
