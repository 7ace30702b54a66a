/*
 * Checks BackgroundThemeManager downloading a non-default theme with a fake FileDownloader. The
 * fake records every requested URL and succeeds only for file names in the served set, writing a
 * small file for those. The resource copier fails if it is called, so this theme never goes
 * through the resource copy. The outcome is read from the returned flag, the set of requested URLs
 * and the files left in the background folder under filesDir.
 */
package com.calnono.one.presentation.manager.background

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.domain.common.theme.ThemeResourceManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import download.FileDownloader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import themes.ThemeSelectionItem
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundThemeManagerTest {

    @Test
    fun aChosenThemeDownloadsItsTenImagesAndOneArrivedImageIsEnough() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Two distinct anonymous theme types: default is the provider's default and forest is the
        // one chosen.
        val default = object : ThemeSelectionType {}
        val forest = object : ThemeSelectionType {}
        val requested = mutableSetOf<String>()
        var served = setOf("3.jpg")
        val manager = BackgroundThemeManager(context,
            object : ThemeSelectionProvider { override val default = default; override val themes = listOf(default, forest) },
            UnconfinedDispatchers,
            object : FileDownloader {
                override suspend fun downloadFile(url: String, destination: File) =
                    (destination.name in served).also { requested += url; if (it) destination.writeText("jpg") }
            },
            object : ThemeResourceManager { override suspend fun copy(resourceId: Int, destination: File) = error("not the default theme") },
        )
        manager.setBaseUrl("https://files/")
        val theme = ThemeSelectionItem(forest, 0, 0, null, "themes/forest/")

        assertEquals(true, manager.changeBackgroundTheme(theme))
        assertEquals((1..10).map { "https://files/themes/forest/$it.jpg" }.toSet(), requested)
        // Only 3.jpg arrived and only it is in the background folder, yet the change still
        // returned true.
        assertEquals(listOf("3.jpg"), File(context.filesDir, "background").list()!!.toList())
        served = emptySet()
        // With nothing served no image arrives, and the change returns false.
        assertEquals(false, manager.changeBackgroundTheme(theme))
    }
}
