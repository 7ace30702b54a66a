/*
 * Wires the real SydaFen chain (data source over repository over HttpFileFetcher) to a
 * MockWebServer. Only the app repository and the config source are faked. store() runs
 * StoreSydaFenUseCase, which gets the language prefix from loadLanguage and the base URL from
 * getConfig. GetSydaFenUseCase then reads from the same products instance, so what is read depends
 * on what the store step kept.
 */
package publicfiles.usecase

import androidx.test.core.app.ApplicationProvider
import app.assets.AssetFileReader
import app.environment.ConfigSource
import app.repository.AppRepository
import app.serialization.GsonResponseConverter
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import response.LocalResponse
import com.google.gson.Gson
import es.landatec.apps.domain.error_types.PublicFilesErrorType
import labels.EnvironmentsState
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicfiles.DateRepositoryFactory
import publicfiles.HttpFileFetcher
import sydafen.SydaFenDataSource
import sydafen.SydaFenRepository
import java.util.concurrent.TimeUnit

/**
 * The public products file: storing it downloads public_products.json of the client's language from the public files
 * server (on loopback) and succeeds only when the file lists products, which reading then returns in order; a file
 * without products ends in EMPTY_RESPONSE.
 */
@RunWith(RobolectricTestRunner::class)
class SydaFenUseCasesTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * One instance is shared by store() and the later reads in each test, so the stored list must
     * survive from one use case to the next. AssetFileReader is built with two nulls.
     */
    private val products = SydaFenDataSource(SydaFenRepository(AssetFileReader(null, null),
        HttpFileFetcher(GsonResponseConverter<SydaFenListDTO>(Gson(), SydaFenListDTO::class.java),
            DateRepositoryFactory.provide(ApplicationProvider.getApplicationContext()), OkHttpClient())))

    /**
     * Each fake throws with the called method's name for anything it does not expect, so any extra
     * call fails the test.
     */
    private fun store() = StoreSydaFenUseCase(
        fake<AppRepository> { name, _ -> if (name == "loadLanguage") LocalResponse("pl/") else error(name) },
        products,
        fake<ConfigSource> { name, _ -> if (name == "getConfig") EnvironmentsState(server.url("/").toString(), "test") else error(name) }
    ).setRequestValues(null).run()

    @Test
    fun theClientsLanguageFileIsStoredAndItsProductsRead() {
        server.enqueue(MockResponse().setBody("""{"sydaFen":[{"id":"1","text":"Savings"},{"id":"2","text":"Loans"}]}"""))

        assertTrue(store().isOkResult)

        // The expected path puts the pl/ prefix from loadLanguage between /apps/SAN/ and the file
        // name, under the server root returned by getConfig.
        assertEquals("/apps/SAN/pl/public_products.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val read = GetSydaFenUseCase(products).setRequestValues(null).run().okResult.publicProductList
        assertEquals(listOf("Savings", "Loans"), read.map { it.text })
    }

    @Test
    fun aFileWithoutProductsIsAnEmptyResponse() {
        server.enqueue(MockResponse().setBody("""{"sydaFen":[]}"""))

        val result = store()

        assertFalse(result.isOkResult)
        assertEquals(PublicFilesErrorType.EMPTY_RESPONSE, result.errorResult.errorType)
        // After an empty file, the later read still succeeds but is expected to return no
        // products.
        assertEquals(emptyList<Any>(), GetSydaFenUseCase(products).setRequestValues(null).run().okResult.publicProductList)
    }
}
