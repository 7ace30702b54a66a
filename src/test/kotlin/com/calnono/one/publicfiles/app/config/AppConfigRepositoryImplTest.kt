/*
 * Checks how the config repository resolves a key for the installed app version. The data source's
 * get returns a single AppConfigDTO, and a key is looked up in the version section matching the
 * installed version before the defaults.
 */
package com.calnono.one.publicfiles.app.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryImplTest {

    // Installed 5.4.0 has no section of its own: the 5.* section answers first, then the defaults.
    @Test
    fun aVersionWithoutItsOwnSectionReadsItsMajorVersionsSectionThenTheDefaults() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets the installed version name that the section keys "5.*" and "6.*" are matched
        // against.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "5.4.0"
        val config = AppConfigDTO(
            defaultConfig = mapOf("enableChat" to "true", "retries" to "2"),
            versions = mapOf("5.*" to mapOf("enableChat" to "false"), "6.*" to mapOf("retries" to "9"))
        )
        // The fake answers only get; any other call fails through error(n), so the repository
        // reads nothing else from the source.
        val source = fake<AppConfigDataSource> { n, _ ->
            if (n == "get") config else error(n)
        }
        val repository = AppConfigRepositoryImpl(source, Gson(), DeviceInfo(context))
        assertEquals(false, repository.hasNode("enableChat"))
        // "6.*" does not match 5.4.0, so its 9 is ignored. 5.* has no retries, so the default 2 is
        // used.
        assertEquals(2, repository.getInteger("retries"))
    }
}
