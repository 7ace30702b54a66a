package com.calnono.one.zenredex.ui.zenredex

import app.garlenia.ZenredexConfig
import app.zenredex.ZenredexModel
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.zenredex.domain.usecase.ZenredexConfigUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZenredexViewModelTest {

    private val config = object : ZenredexConfig {
        override val apiKey = "key-1"
        override val countryCode = "ES"
        override val appVersion = "9.1"
        override val platform = "android"
        override val sessionId = "https://session.example/"
        override fun buildParams(carryAppVersion: String) = mapOf("version" to carryAppVersion)
    }
    private val mapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") }
    private val viewModel = ZenredexViewModelFactory.newInstance(
        ZenredexConfigUseCase(config, UnconfinedDispatchers),
        SafeFlowUseCaseDelegate.Default(GlobalErrorManager(mapper)),
    )

    @Test
    fun thePageIsSentAsAGetRequestWithItsParamsAndTheCloseCodeIsKept() {
        viewModel.getZenredexConfig(ZenredexModel("offers", mapOf("lang" to "en")))
        val event = runBlocking { withTimeout(30_000) { viewModel.eventFlow.first() } }
        assertEquals(
            ZenredexViewModel.Event.Config(WebViewRequest.Get("https://www.zenredex.com/opi/offers", "id=key-1&version=9.1&lang=en")),
            event
        )
        assertEquals("ES", viewModel.zenredexCode)
    }

    @Test
    fun withoutAModelTheScreenShowsTheError() {
        viewModel.getZenredexConfig(null)
        assertEquals(ZenredexViewModel.UiState.Error, viewModel.state.value)
    }
}
