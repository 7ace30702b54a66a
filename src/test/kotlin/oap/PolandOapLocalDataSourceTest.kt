package oap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.services.ProvidersModule
import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the mobile authorization keeps between its steps, through the local source its factory builds over the app's
 * own cache store: the operation to authorize and the magic code each read back under their own keys, and the code is
 * cleared on its own. (Its one-minute life is a TimeCache over System.currentTimeMillis, which the test clock does
 * not move; not tested.)
 */
@RunWith(RobolectricTestRunner::class)
class PolandOapLocalDataSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val version = VersionInfoDTO("app", "com.example.app", 7, "7.0")
    private val store: CacheStore = ProvidersModule.provideVersionRepository(
        version,
        ProvidersModule.provideVolatileDataSource(),
        ProvidersModule.providePersistenceDataSource(
            version, context, ProvidersModule.provideSerializer(Gson()), ProvidersModule.provideEncryptor(context),
        ),
    )
    private val source = PolandOapLocalDataSourceFactory.create { store }.get()

    @Test
    fun theOperationAndTheMagicCodeAreKeptApart() {
        val operation = PolandPelmeVoModel("auth-1", "payments", true)
        source.saveOapData(operation)
        source.saveMagicCode("4711")
        assertEquals(operation, source.getOapData())
        assertEquals("4711", source.getMagicCode())

        source.clearMagicCode()
        assertNull(source.getMagicCode())
        assertEquals(operation, source.getOapData())
    }
}
