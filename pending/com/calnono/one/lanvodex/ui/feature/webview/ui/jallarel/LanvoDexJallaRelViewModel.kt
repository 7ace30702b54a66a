/*
 * Turns a stored web view action into a request for the hybrid web engine, and exposes it as a UI
 * state flow. getSavedStateConfig loads the action saved for a fragment id; when that gives null,
 * it falls back to the action kept in the shared Store. executeWebViewConfig passes the action's
 * headers and parameters through the config use case and emits Ready only on Success.
 * navigateToUrl saves a GET copy of the action under the fragment id for a later load. The PDF and
 * close-URL checks read the same Store-backed action.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.usecase.GetRTOHybridWebEngineSaveDataUseCase
import com.calnono.one.lanvodex.domain.usecase.RealTimeOfferWebViewConfigUseCase
import com.calnono.one.lanvodex.domain.usecase.SetRTOHybridWebEngineSaveDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.lanvodex.DataOpenWebViewModel
import lanvodex.RealTimeOfferActionModel
import result.RealTimeOffersResult
import app.share.PdfDownloadConfig
import app.share.PdfDownloadRequest
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LanvoDexJallaRelViewModel(
    private val rtoWebViewConfigUseCase: RealTimeOfferWebViewConfigUseCase,
    private val setRTOHybridWebEngineSaveDataUseCase: SetRTOHybridWebEngineSaveDataUseCase,
    private val getRTOHybridWebEngineSaveDataUseCase: GetRTOHybridWebEngineSaveDataUseCase,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The state stays Idle until a config call succeeds, and later failures never move it back to
     * Idle.
     */
    sealed class UiState {
        data object Idle : UiState()
        data class Ready(
            val request: HybridEngineWebRequest,
            val toolbarTitle: String
        ) : UiState()
    }

    companion object

    /**
     * The value lives in the Store returned by getStore, not in this ViewModel, so any holder of
     * the same Store sees it.
     */
    var webViewAction: RealTimeOfferActionModel.WebViewAction? by SharedDataDelegate()
        private set
    private val mutableStateFlow = MutableStateFlow<UiState>(UiState.Idle)
    private val stateFlow = mutableStateFlow.asStateFlow()

    override fun getStore(): Store = sharedDataInterface

    /**
     * Each call starts a new collection in viewModelScope. The last Success to arrive decides the
     * Ready state.
     */
    private fun executeWebViewConfig(action: RealTimeOfferActionModel.WebViewAction) {
        rtoWebViewConfigUseCase.safePrepare(
            DataOpenWebViewModel(
                headers = action.headers,
                parameters = action.parameters
            )
        ).onEach { result ->
            when (result) {
                is RealTimeOffersResult.Success -> {
                    val data = result.data

                    // Headers always come from webviewData.first. GET sends webviewData.second as
                    // query parameters, CUSTOM sends a GET with no parameters, and any other
                    // method type POSTs webviewData.second as the body.
                    val request = when (action.httpMethodType) {
                        HttpMethodType.GET -> HybridEngineWebRequest.GetRequest(
                            urlString = action.url,
                            parameters = data.webviewData.second,
                            headers = data.webviewData.first
                        )

                        HttpMethodType.CUSTOM -> HybridEngineWebRequest.GetRequest(
                            urlString = action.url,
                            parameters = null,
                            headers = data.webviewData.first
                        )

                        else -> HybridEngineWebRequest.PostRequest(
                            urlString = action.url,
                            body = data.webviewData.second,
                            headers = data.webviewData.first
                        )
                    }
                    mutableStateFlow.update {
                        UiState.Ready(
                            request = request,
                            toolbarTitle = action.toolbarTitle.toString()
                        )
                    }
                }

                else -> {
                    // Other results leave the state unchanged
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun buildPdfRequest(url: String): PdfDownloadRequest {
        return when {
            url.contains("PDFMETHOD=GET") -> {
                PdfDownloadRequest(
                    pdfDownloadUrl = url,
                    pdfFileName = this.webViewAction?.pdfName
                )
            }

            else -> {
                // The query parameters of the URL become the form body parameters
                val params = when {
                    url.contains("?") && url.split("?").size > 1 -> url.split("?").last()
                        .split("&").associate {
                            val (key, value) = it.split("=")
                            key to value
                        }

                    else -> emptyMap()
                }

                PdfDownloadRequest(
                    pdfDownloadUrl = url,
                    formBodyParameters = params
                )
            }
        }
    }

    private fun reloadSavedConfig() {
        this.webViewAction?.let {
            executeWebViewConfig(it)
        }
    }

    /**
     * If the saved action and the Store action are both null, nothing runs and the state stays as
     * it was.
     */
    fun getSavedStateConfig(fragmentId: String) {
        getRTOHybridWebEngineSaveDataUseCase.safePrepare(
            fragmentId
        ).onEach { action ->
            action?.let { executeWebViewConfig(it) } ?: reloadSavedConfig()
        }.launchIn(viewModelScope)
    }

    fun getState() = stateFlow

    fun isUrlMatching(url: String): Boolean =
        with(this.webViewAction?.closeUrl.orEmpty()) {
            this.isNotEmpty() && url.lowercase(Locale.getDefault()).trim { it <= ' ' }
                .contains(this.lowercase(Locale.getDefault()))
        }

    /**
     * The last test accepts "pdf" in any case anywhere in the URL, so the first two tests pass
     * only in cases it already covers. Any URL without "pdf" gives null.
     */
    fun resolvePdfRequest(url: String): PdfDownloadConfig? {
        return when {
            url.contains("appInterceptor=pdf") ||
                    url.contains("pdf=pdf") ||
                    url.uppercase(Locale.getDefault()).contains("PDF")
                -> buildPdfRequest(url)

            else -> null
        }
    }

    /**
     * This only saves the action. A later getSavedStateConfig with the same fragmentId loads the
     * new URL as a GET. If no action is stored, nothing is saved.
     */
    fun navigateToUrl(fragmentId: String, url: String) {
        this.webViewAction?.let {

            setRTOHybridWebEngineSaveDataUseCase.safePrepare(
                fragmentId to it.copy(url = url, httpMethodType = HttpMethodType.GET)
            ).launchIn(viewModelScope)
        }
    }
}
