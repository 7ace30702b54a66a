package zenvevel.webview

import app.cache2.MapCacheStore
import app.ixlator.JallaRelConfig
import app.ixlator.WebViewPostData
import app.zenvevel.state.WebEngineDataStore
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.zenvevel.domain.model.HttpMethod
import com.calnono.one.zenvevel.domain.model.HttpParametersType
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelHybridWebEngineSaveDataUseCaseFactory
import com.calnono.one.zenvevel.domain.usecase.SetZenveVelHybridWebEngineSaveDataUseCaseFactory
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Handing an offer's web-engine configuration from one screen to the hybrid web view, through the save and read use
 * cases over the repository and its data store as the app binds them: a configuration saved under an offer id is read
 * back once and then gone, while the others saved beside it stay.
 */
class ZenveVelHybridWebEngineDataRepositoryImplTest {
    private val repository = ZenveVelHybridWebEngineDataRepositoryImplFactory.newInstance(WebEngineDataStore(MapCacheStore()))
    private val save = SetZenveVelHybridWebEngineSaveDataUseCaseFactory.newInstance(repository, UnconfinedDispatchers)
    private val read = GetZenveVelHybridWebEngineSaveDataUseCaseFactory.newInstance(repository, UnconfinedDispatchers)

    private fun config(url: String) = JallaRelConfig(
        url, null, WebViewPostData(emptyMap(), ""), HttpMethod.POST, HttpParametersType.JSON,
        null, null, null, false, false, 0, false, false, false
    )

    @Test
    fun aSavedConfigurationIsReadOnceAndTheOthersStay() = runBlocking {
        save.prepare("offer-1" to config("https://one")).single()
        save.prepare("offer-2" to config("https://two")).single()
        save.prepare("offer-1" to config("https://one-again")).single()

        assertEquals("https://one-again", read.prepare("offer-1").single()?.url)
        assertNull(read.prepare("offer-1").single())
        assertEquals("https://two", read.prepare("offer-2").single()?.url)
    }
}
