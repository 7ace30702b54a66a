/*
 * Renders PDF pages into PNG files under the app cache's pdfviewer subdirectory, announces each
 * cached page index on cachedPages, and reads the files back as bitmaps. cachePage renders on the
 * injected single-thread dispatcher, so the PdfRenderer is used from one thread at a time, and
 * then sends the index. loadPage only reads files. The directory must exist before caching, and
 * clearCache recreates it.
 */
package com.calnono.one.pdf.ui.viewer.pager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import app.logging4.Logger2 as Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

private const val LOG_TAG = "PDF_VIEWER"

class PdfPageManager(
    private val appContext: Context,
    private val singleThreadCoroutineDispatcher: CoroutineDispatcher,
    private val pdfRenderer: PdfRenderer,
) {

    private val cacheSubdirectory = "/pdfviewer"
    /**
     * This is a rendezvous channel: send in cachePage suspends until something collects
     * cachedPages, and each index reaches only one collector.
     */
    private val pageChannel = Channel<Int>()

    val cachedPages: Flow<Int> = pageChannel.receiveAsFlow()

    private fun writeBitmap(pagePath: String, pageRendered: Bitmap) {
        val file = File(pagePath)
        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 10 is ignored.
        pageRendered.compress(Bitmap.CompressFormat.PNG, 10, stream)
        stream.close()
    }

    private fun buildCacheDirectory(context: Context) =
        context.applicationContext.cacheDir.absolutePath + cacheSubdirectory

    private fun buildPagePath(pageIndex: Int) =
        "${buildCacheDirectory(appContext)}/render$pageIndex.png"

    private fun drawPage(
        pdfRenderer: PdfRenderer,
        pageToRender: Int,
        pageMaxHeight: Int
    ): Bitmap {
        val page = pdfRenderer.openPage(pageToRender)
        // PDF page sizes are in points (1/72 inch), so this converts them to pixels at screen
        // density. At 420 dpi a 612x792 page becomes 3570x4620, and the integer division
        // truncates.
        val bitmap = Bitmap.createBitmap(
            appContext.resources.displayMetrics.densityDpi * page.width / 72,
            appContext.resources.displayMetrics.densityDpi * page.height / 72,
            Bitmap.Config.ARGB_8888
        )

        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawBitmap(bitmap, 0f, 0f, null)
        }

        // Fits the page to pageMaxHeight and keeps the aspect ratio: with a height of 4620 and a
        // pageMaxHeight of 2310 the scale is 0.5, which gives a width of 1785.
        val scale = pageMaxHeight.toFloat() / bitmap.height
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            pageMaxHeight,
            true
        )

        page.render(scaledBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        return scaledBitmap
    }

    suspend fun cachePage(pageToCache: Int, pageMaxHeight: Int) =
        withContext(singleThreadCoroutineDispatcher) {
            try {
                val path = buildPagePath(pageToCache)
                // A page that is already cached is not rendered again, but its index is still
                // sent.
                if (!File(path).exists()) {
                    val bitmap = drawPage(pdfRenderer, pageToCache, pageMaxHeight)
                    writeBitmap(path, bitmap)
                }
                pageChannel.send(pageToCache)
            } catch (e: Exception) {
                // Failures, including a missing cache directory, are logged without the exception,
                // and no index is sent.
                Logger.logError(LOG_TAG, "Cannot cache page: $pageToCache", null)
            }
        }

    suspend fun clearCache() = withContext(Dispatchers.IO) {
        try {
            File(buildCacheDirectory(appContext)).run {
                deleteRecursively()
                // mkdir creates only the last level, which works here because the app cache
                // directory already exists.
                mkdir()
            }
        } catch (e: Exception) {
            Logger.logError(LOG_TAG, "Cannot clear page cache", null)
        }
    }

    fun loadPage(pageToLoad: Int): Flow<Bitmap?> = flow {
        try {
            val path = buildPagePath(pageToLoad)
            // A missing file emits null, and decodeFile also returns null for a file it cannot
            // decode.
            emit(if (File(path).exists()) BitmapFactory.decodeFile(path) else null)
        } catch (e: Exception) {
            // A page that cannot be read emits nothing.
        }
    }.flowOn(Dispatchers.IO)
}
