/*
 * Checks that an entry written through one CacheStore is read back by a second store built from
 * new sources. The dialog preferences act as the writer and then the reader.
 */
package app.cache2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.services.ProvidersModule
import app.valsarex.preferences.ValsarexDialogPreferences
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheStoreImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Shared by the repository and the persistence source of both stores.
     */
    private val version = VersionInfoDTO("app", "com.example.app", 7, "7.0")

    // What the app builds at each start: a new store with a new in-memory source.
    private fun newStore(): CacheStore = ProvidersModule.provideVersionRepository(
        version,
        ProvidersModule.provideVolatileDataSource(),
        ProvidersModule.providePersistenceDataSource(
            version, context, ProvidersModule.provideSerializer(Gson()), ProvidersModule.provideEncryptor(context),
        ),
    )

    @Test
    fun `a persistent entry is read back by a new store`() {
        // The first store only writes. The second store has a new, empty in-memory source, so it
        // must read the value from the persistence source.
        ValsarexDialogPreferences(newStore()).clearDontShowAgain()

        assertFalse(ValsarexDialogPreferences(newStore()).getDontShowAgain())
    }
}
