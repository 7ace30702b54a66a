/*
 * Stores a tapped interstitial button through its use case, then reads and removes it through the
 * saver, all backed by an in-memory cache store.
 */
package app.interstitial.button

import app.cache2.MapCacheStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InterstitialButtonSaverImplTest {

    @Test
    fun aTappedButtonIsStoredUntilRemoved() = runBlocking {
        val saver = InterstitialButtonSaverProvider.newSaver(InterstitialButtonDataSource(MapCacheStore()))

        // The DispatcherProvider object overrides nothing, so its defaults are used. single
        // collects the flow and needs exactly one emission, so the store step has finished before
        // the asserts run.
        StoreSelectedInterstitialButtonUseCase(saver, object : DispatcherProvider {}).prepare("accept").single()

        assertEquals("accept", saver.getId())
        saver.remove()
        // After remove, the saver reports no id.
        assertNull(saver.getId())
    }
}
