package app.update2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cache2.newAppCacheStore
import com.calnono.one.domain.feature.application.CheckApplicationLastUpdateUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each start checks for an app update (CheckApplicationLastUpdateUseCase over ApplicationUpdateDetectorImpl and the app's
 * persistent store, a new store per start): a clean install is not an update; the first start after an update is
 * (once), and the next start with the same update time is not.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationUpdateDetectorImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun newStore() = newAppCacheStore()

    private fun start(installed: Long, updated: Long): Boolean = runBlocking {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            firstInstallTime = installed
            lastUpdateTime = updated
        }
        val detector = ApplicationUpdateDetectorImpl(ApplicationLastUpdateDataSource(newStore()), context)
        CheckApplicationLastUpdateUseCase(detector, UnconfinedIoDispatchers).prepare(Unit).single()
        detector.isUpdateRequired()
    }

    @Test
    fun onlyTheFirstStartAfterAnUpdateIsAnUpdate() {
        assertEquals(listOf(false, true, false, true), listOf(start(1_000, 1_000), start(1_000, 5_000), start(1_000, 5_000), start(1_000, 9_000)))
    }
}
