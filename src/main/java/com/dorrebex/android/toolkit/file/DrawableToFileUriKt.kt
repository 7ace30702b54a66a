/*
 * Saves a bitmap or drawable resource as a PNG in the cache directory on the IO dispatcher and
 * returns a FileProvider content Uri for it, showing progress while the work runs.
 */
package com.dorrebex.android.toolkit.file

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.getDrawableCompat
import com.dorrebex.android.toolkit.coroutines.IOCoroutineDispatcherProviderExtensions
import com.dorrebex.android.toolkit.graphics.compress
import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider
import java.io.File

suspend fun <T> T.bitmapToImageFileUri(
    bitmap: Bitmap,
    fileName: String
): Uri where T : ContextProvider, T : IOCoroutineDispatcherProviderExtensions, T : ProgressSwitcherProvider {
    progressSwitcher.startProgress()
    return withIODispatcher {
        // Reusing a fileName overwrites the earlier PNG, since writeBytes replaces the file's
        // content.
        val filePath = context.cacheDir
        File(
            filePath,
            "$fileName.png"
        ).apply {
            writeBytes(bitmap.compress(Bitmap.CompressFormat.PNG))
        }.let { file ->
            FileProvider.getUriForFile(
                context,
                context.packageName,
                file
            )
        }
    }.also { progressSwitcher.stopProgress() }
}

suspend fun <T> T.drawableToImageFileUri(
    @DrawableRes drawableRes: Int,
    fileName: String
) where T : ContextProvider, T : IOCoroutineDispatcherProviderExtensions, T : ProgressSwitcherProvider =
    bitmapToImageFileUri(context.getDrawableCompat(drawableRes)!!.toBitmap(), fileName)
