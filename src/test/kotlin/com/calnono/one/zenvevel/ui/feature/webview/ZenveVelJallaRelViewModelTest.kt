package com.calnono.one.zenvevel.ui.feature.webview

import android.os.Looper
import app.ixlator.JallaRelConfig
import app.ixlator.WebViewPostData
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.zenvevel.domain.model.HttpMethod
import com.calnono.one.zenvevel.domain.model.HttpParametersType
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelHybridWebEngineSaveDataUseCase
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelUseCase
import com.calnono.one.zenvevel.domain.usecase.SetZenveVelHybridWebEngineSaveDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quatanex.ZenveVelDataRepository
import quatanex.ZenveVelHybridWebEngineDataRepository

@RunWith(RobolectricTestRunner::class)
class ZenveVelJallaRelViewModelTest {

    /**
     * Builds a POST config with JSON parameters and empty post data for the given URL; every other
     * field is null, false or zero.
     */
    private fun config(url: String) = JallaRelConfig(
        url, null, WebViewPostData(emptyMap(), ""), HttpMethod.POST, HttpParametersType.JSON,
        null, null, null, false, false, 0, false, false, false
    )

    /**
     * Shared by every view model one test creates, so a second view model sees what the first one
     * saved.
     */
    private val saved = mutableMapOf<String, JallaRelConfig>()

    private fun viewModel(): ZenveVelJallaRelViewModel {
        val dispatchers = UnconfinedDispatchers
        val store = object : ZenveVelHybridWebEngineDataRepository {
            // Returns null for an id that was never saved.
            override fun getWebEngineData(id: String) = saved[id]
            override fun saveWebEngineData(id: String, webEngineData: JallaRelConfig) { saved[id] = webEngineData }
        }
        val fresh = object : ZenveVelDataRepository {
            override fun buildWebEngineData() = config("https://fresh")
        }
        return ZenveVelJallaRelViewModel(
            GetZenveVelUseCase(fresh, dispatchers),
            SetZenveVelHybridWebEngineSaveDataUseCase(store, dispatchers),
            GetZenveVelHybridWebEngineSaveDataUseCase(store, dispatchers),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake()))
        )
    }

    /**
     * Asks for the id's state, idles the looper and casts the result to Loaded; any other state
     * makes the cast throw and fails the test.
     */
    private fun ZenveVelJallaRelViewModel.loaded(id: String): String? {
        getSavedStateOrConfig(id)
        shadowOf(Looper.getMainLooper()).idle()
        return (stateFlow.value as ZenveVelJallaRelViewModel.UiState.Loaded).config.url
    }

    @Test
    fun `a config saved under the id wins, otherwise a fresh one loads, and saveUrl stores it as a GET`() {
        val viewModel = viewModel()
        // Nothing is saved under "offer" yet, so the fresh config loads.
        assertEquals("https://fresh", viewModel.loaded("offer"))

        viewModel.saveUrl("offer", "https://page/2")
        shadowOf(Looper.getMainLooper()).idle()
        // saveUrl stores the page as a GET, while the fresh config was a POST.
        assertEquals(HttpMethod.GET, saved.getValue("offer").valueMethod)
        // A new view model over the same map loads the saved URL instead of the fresh one.
        assertEquals("https://page/2", viewModel().loaded("offer"))
    }

}
