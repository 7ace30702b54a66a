/*
 * Stores image previews as JPEG files in a preview folder under the app's files directory, and
 * keeps decoded bitmaps in an LRU cache sized to an eighth of the maximum heap. savePreview
 * returns the new file's name. loadPreview and loadPreviewAsync take that name back to decode the
 * file and cache the bitmap. Async loads decode on the IO scheduler and deliver on the main
 * thread.
 */
package com.zennotor.vcc.android.components.chat.files.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import com.zennotor.vcc.android.helpers.BitmapHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

class PreviewCacheManager(private val context: Context) {

    private val cache = BitmapCache(computeCacheSize())

    /**
     * Computes cache size basing on max Heap memory size.
     *
     * @return the cache size
     */
    private fun computeCacheSize(): Int {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        // Use 1/8th of the available memory for this memory cache.
        return maxMemory / 8
    }

    private fun getPreviewDirectory(): File {
        // The directory is created on demand, so any access after clearPreviews recreates it
        // empty.
        return File(context.filesDir, DIR_NAME).apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * Delete all stored previews.
     */
    fun clearPreviews() {
        getPreviewDirectory().deleteRecursively()
    }

    @Synchronized
    fun loadPreview(picName: String): Bitmap? {
        var result: Bitmap? = null
        try {
            val previewFile = File(getPreviewDirectory(), picName)
            val bfOptions = BitmapFactory.Options()

            // Two bytes per pixel instead of four halves the memory of each cached bitmap.
            bfOptions.inPreferredConfig = Bitmap.Config.RGB_565
            result = BitmapFactory.decodeFile(previewFile.absolutePath, bfOptions)

            // If decoding fails, decodeFile returns null and LruCache.put throws on the null
            // value; the catch logs it and null is returned.
            cache.put(picName, result)
        } catch (e: Exception) {
            Timber.e("loadPreview for picName:[" + picName + "] error:" + e)
        }
        return result
    }

    fun loadPreviewAsync(picName: String): Single<Bitmap?> =
            Single.just(picName).flatMap {
                when (cache[it]) {
                    // Only a cache miss switches threads; a hit is emitted synchronously on the
                    // subscriber's thread.
                    null -> Single.fromCallable { loadPreview(picName) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    else -> Single.just(cache[it])
                }
            }


    @Synchronized
    fun savePreview(byteArray: ByteArray): String {

        val bitmap = BitmapHelper.getBitmap(context, byteArray, BitmapHelper.BitmapScaleType.None, false)

        // E.g. a timestamp of 12345 ms yields 12345.jpg.
        val fileName = StringBuilder().append(Calendar.getInstance().timeInMillis).append(JPG).toString()
        val file = File(getPreviewDirectory(), fileName)
        try {
            val out = FileOutputStream(file)
            // The file name is returned even if compressing or writing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

            out.flush()
            out.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.name
    }

    private class BitmapCache internal constructor(size: Int) : LruCache<String, Bitmap>(size) {
        /**
         * Sizes are counted in kilobytes to match computeCacheSize; e.g. a 100x100 RGB_565 bitmap
         * of 20000 bytes counts as 19.
         */
        override fun sizeOf(key: String?, bitmap: Bitmap?): Int = bitmap?.byteCount?.let { it / 1024 } ?: 0
    }

    companion object {
        private const val DIR_NAME = "preview"
        private const val JPG = ".jpg"
        private const val JPEG_EXTENSION = ".jpeg"

        /**
         * The comparison includes the dot and ignores case, so .JPEG matches but jpg does not.
         */
        fun isJpegExtension(extension: String): Boolean {
            val extensionLowercase = extension.lowercase(Locale.getDefault())
            return extensionLowercase == JPG || extensionLowercase == JPEG_EXTENSION
        }
    }
}
