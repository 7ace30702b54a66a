/*
 * Keeps a folder of background images for the chosen theme and paints one of them, picked at
 * random, onto a view. changeBackgroundTheme empties and refills the folder. For the default theme
 * it copies the bundled drawables, and for any other theme it downloads numbered JPEGs.
 * setSelectedThemeBackground later reads whatever files are in the folder, so the folder on disk
 * is the state the two paths share. setBaseUrl should be called before a non-default theme is
 * downloaded, because every download URL begins with it.
 */
package com.calnono.one.presentation.manager.background

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.calnono.one.domain.common.theme.ThemeResourceManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import injection.config.AppScope
import download.FileDownloader
import util.extensions.logTag
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.logDebug
import resources.R
import themes.ThemeSelectionItem
import app.util.android.BitmapDecoder
import app.util.android.ScreenMetrics

/**
 * This class is responsible to download all images of any selected theme background and set one of them randomly in each launch.
 * The images are stored in files directory, then caching them and not going to the network each launch.
 * The default theme will get the images from drawables to avoid network calls.
 * The folder is cleared on every theme change and holds up to 10 pictures of the selected theme.
 */

@AppScope
class BackgroundThemeManager(
    private val context: Context,
    private val themeSelectionProvider: ThemeSelectionProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val fileDownloadManager: FileDownloader,
    private val themeResourceManager: ThemeResourceManager
) {

    /**
     * Prefix of every download URL. It is set only through setBaseUrl and read only in
     * downloadTheme.
     */
    private var baseUrl: String? = null
    /**
     * Bundled images for the default theme, used both as copy sources and as the fallback when the
     * folder holds no image.
     */
    private val drawableIds: List<Int> = listOf(
        R.drawable.default_background_1,
        R.drawable.default_background_2,
        R.drawable.default_background_3,
        R.drawable.default_background_4,
        R.drawable.default_background_5,
        R.drawable.default_background_6,
        R.drawable.default_background_7,
        R.drawable.default_background_8,
        R.drawable.default_background_9,
        R.drawable.default_background_10
    )
    /**
     * App-private cache folder whose contents decide which images setSelectedThemeBackground can
     * show.
     */
    private val backgroundDir = File(context.filesDir, "background")

    suspend fun changeBackgroundTheme(
        themeItem: ThemeSelectionItem
    ): Boolean {
        // Deleting first keeps files of the previous theme from mixing with the new ones, and
        // mkdir recreates the folder so copies and downloads have a target.
        backgroundDir.deleteRecursively()
        backgroundDir.mkdir()
        val copiedFiles = if (themeItem.type == themeSelectionProvider.default) {
            copyDefaultTheme()
        } else {
            downloadTheme(themeItem)
        }
        // Partial success counts: if 7 of 10 downloads succeed, the result is still true.
        return copiedFiles.isNotEmpty()
    }

    fun setBaseUrl(publicFilesEnvironmentBaseUrl: String?) {
        baseUrl = publicFilesEnvironmentBaseUrl
    }

    suspend fun setSelectedThemeBackground(background: View, onFinish: (() -> Unit)?) {
        val screenWidth = ScreenMetrics.getScreenWidth(context)
        val screenHeight = ScreenMetrics.getScreenHeight(context)

        withContext(dispatcherProvider.io()) {
            val imageFiles: Array<File>? = backgroundDir.listFiles()
            // listFiles gives null when the folder is missing, and randomOrNull gives null for an
            // empty array, so both cases take the fallback branch.
            val imageFile: File? = imageFiles?.randomOrNull()

            if (imageFile != null && imageFile.exists()) {
                // Decoding runs on the IO dispatcher and is sampled down toward the screen size to
                // limit memory.
                val bitmap = BitmapDecoder.decodeSampledBitmap(
                    path = imageFile.path,
                    maxWidth = screenWidth,
                    maxHeight = screenHeight
                )

                withContext(dispatcherProvider.main()) {
                    // Throws if the caller was cancelled during decoding, so no image is set and
                    // onFinish is not called.
                    ensureActive()
                    background.background =
                        BitmapDrawable(context.resources, bitmap)
                    onFinish?.invoke()
                }
            } else {
                withContext(dispatcherProvider.main()) {
                    ensureActive()
                    // Passes the provider's default type so the check inside setDefaultBackground
                    // selects a bundled drawable.
                    setDefaultBackground(
                        background = background,
                        theme = themeSelectionProvider.default,
                        screenWidth = screenWidth,
                        screenHeight = screenHeight
                    )
                    onFinish?.invoke()
                }
            }
        }
    }

    /* PRIVATE HELPERS */

    private suspend fun copyDefaultTheme(): List<File> {
        return withContext(dispatcherProvider.io()) {
            logDebug(this@BackgroundThemeManager.logTag(), "copyDefaultTheme ${themeSelectionProvider.default}")
            // One async per drawable runs the copies in parallel; failed copies become null and
            // are dropped, leaving only files that were written.
            drawableIds.map { drawableId ->
                async {
                    // The resource id is used as the file name, so each drawable gets a distinct
                    // file.
                    val file = File(backgroundDir, drawableId.toString())
                    if (themeResourceManager.copy(drawableId, file)) file else null
                }
            }.awaitAll().filterNotNull()
        }
    }

    private suspend fun downloadTheme(
        themeItem: ThemeSelectionItem
    ): List<File> {
        return withContext(dispatcherProvider.io()) {
            logDebug(this@BackgroundThemeManager.logTag(), "downloadTheme ${themeItem.type}")
            (1..MAX_CACHED_THEMES).map { fileNumber ->
                async {
                    // With base "b/", remoteUrl "t/" and fileNumber 3, the URL is "b/t/3.jpg",
                    // saved as 3.jpg.
                    val url = "$baseUrl${themeItem.remoteUrl}$fileNumber.jpg"
                    val fileName = "$fileNumber.jpg"
                    val file = File(backgroundDir, fileName)
                    val downloaded = fileDownloadManager.downloadFile(url, file)
                    if (downloaded) file else null
                }
            }.awaitAll().filterNotNull()
        }
    }

    private fun setDefaultBackground(
        background: View,
        theme: ThemeSelectionType,
        screenWidth: Int,
        screenHeight: Int
    ) {
        // For any other theme the view's background is left unchanged.
        if (theme == themeSelectionProvider.default) {
            val backgroundId = drawableIds.random()
            val bitmap = BitmapDecoder.decodeSampledBitmap(
                res = background.context.resources,
                resId = backgroundId,
                maxWidth = screenWidth,
                maxHeight = screenHeight
            )
            background.background = BitmapDrawable(background.context.resources, bitmap)
        }
    }

    companion object {
        /**
         * Number of images fetched per non-default theme, named 1.jpg through 10.jpg.
         */
        private const val MAX_CACHED_THEMES = 10
    }
}
