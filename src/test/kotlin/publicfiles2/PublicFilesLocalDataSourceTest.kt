/*
 * Checks PublicFilesLocalDataSource over an in-memory MapCacheStore. With nothing saved, the
 * current environment is the first one the host provider lists; after saveEnvironment, the saved
 * one is returned. assertSame requires the very same objects, not equal copies.
 */
package publicfiles2

import app.cache2.MapCacheStore
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import org.junit.Assert.assertSame
import org.junit.Test

class PublicFilesLocalDataSourceTest {

    private val production = PublicFilesEnvironmentDTO("PRO", "https://pro.example", false)
    private val test = PublicFilesEnvironmentDTO("TEST", "https://test.example", false)

    @Test
    fun theFirstHostIsCurrentUntilAnEnvironmentIsSaved() {
        val source = PublicFilesLocalDataSource(MapCacheStore(), object : PublicFilesHostProvider {
            override fun getPublicFilesEnvironments() = arrayOf(production, test)
        })
        assertSame(production, source.getCurrentEnvironment())

        source.saveEnvironment(test)
        assertSame(test, source.getCurrentEnvironment())
    }
}
