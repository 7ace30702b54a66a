/*
 * Builds the web view's view model with a settings store that answers only the loading-tips key,
 * then reads isLoadingTipsEnabled. Tips are expected on for "true" and for a missing setting, and
 * off for "false".
 */
package com.calnono.one.webview.ui.webview

import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking.CompositeTracker

class WebViewViewModelTest {

    /**
     * Builds a fresh view model for each setting value; the fake store fails on any call other
     * than getString for enableWebViewLoadingTips.
     */
    private fun loadingTips(setting: String?): Boolean {
        val dispatchers = object : DispatcherProvider {}
        return WebViewViewModel(
            null, GetAppConsentsParamUseCase(CompositeTracker(emptySet()), dispatchers),
            DownloadPdfDocumentUseCase(fake(), dispatchers), DownloadEncodedPdfDocumentUseCase(fake(), dispatchers),
            fake<SettingsStore> { n, a -> if (n == "getString" && a[0] == "enableWebViewLoadingTips") setting else error(n) },
            GlobalErrorManager(object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("unused") })
        ).isLoadingTipsEnabled()
    }

    @Test
    fun loadingTipsShowUnlessTheSettingTurnsThemOff() {
        // A null setting is expected to leave tips on, the same as "true".
        assertEquals(listOf(true, false, true), listOf(loadingTips("true"), loadingTips("false"), loadingTips(null)))
    }
}
