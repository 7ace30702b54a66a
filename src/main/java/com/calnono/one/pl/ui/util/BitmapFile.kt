/*
 * Writes and reads bitmaps as files in the app's private files directory. Failures are logged and
 * reported through the return value rather than thrown.
 */
package com.calnono.one.pl.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.logging3.Logger2 as Logger

object BitmapFile {

    /**
     * Returns null when the file cannot be opened or its bytes do not decode to an image.
     */
    fun loadBitmap(ctx: Context, fileName: String): Bitmap? {
        var loaded: Bitmap? = null
        try {
            ctx.openFileInput(fileName).apply {
                loaded = BitmapFactory.decodeStream(this)
                close()
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "Error during reading bitmap", e)
        }
        return loaded
    }

    /**
     * On success the bitmap is recycled, so callers must not use it afterwards. MODE_PRIVATE
     * replaces any file of that name.
     */
    fun saveBitmap(ctx: Context, bmp: Bitmap, fileName: String): Boolean {
        var res = false
        try {
            ctx.openFileOutput(fileName, Context.MODE_PRIVATE).let { fo ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo)
                fo.close()
                bmp.recycle()
                res = true
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "Error during saving bitmap", e)
        }
        return res
    }

    private const val TAG = "BitmapFile"
}
