/*
 * Backs the web view screen: it holds the consent parameter and UI flags the fragment reads, and
 * runs PDF downloads whose outcome it publishes through state. getAppConsents and downloadPdf each
 * start a flow in viewModelScope, which cancels it when the ViewModel is cleared, and both write
 * fields of this object that callers read later. State starts at Idle, moves to Success or Error
 * while a download runs, and returns to Idle once the flow ends.
 */
package com.calnono.one.webview.ui.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import app.core.result.Result2 as OperationResult
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.webview.model.WebViewRequest
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import share.config.PdfDownloadConfig

/**
 * Contributed to the AppScope multibinding of ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class WebViewViewModel(
    val acceptSslErrors: Boolean?,
    private val getAppConsentsParamUseCase: GetAppConsentsParamUseCase,
    private val downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
    private val downloadEncodedPdfDocumentUseCase: DownloadEncodedPdfDocumentUseCase,
    private val staticAppConfig: SettingsStore,
    override val globalErrorManager: GlobalErrorManager
) : ViewModel(), SafeFlowUseCaseDelegate {

    // Default consents, replaced once the app consents have been loaded
    var appConsentsParam = "C0001:1,C0002:,C0003:,C0004:,C0007:"
        private set
    var uiConfig = UiConfig()
    var isLoaded = false
    /**
     * Download outcomes are published here, and collectors of state see each assignment made
     * below.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state = mutableState.asStateFlow()
    private var loadingTipsEnabled: Boolean? = null

    var request: WebViewRequest.Post? = null

    fun getAppConsents() {
        safePrepare(getAppConsentsParamUseCase)
            .onEach {
                // A null emission leaves the previous value, so the default survives when no
                // consents are returned.
                it?.let { appConsentsParameter ->
                    appConsentsParam = appConsentsParameter
                }
            }.launchIn(viewModelScope)
    }

    fun downloadPdf(pdfDocumentData: PdfDownloadConfig) {
        // Base64 documents go through the encoded use case with the URL alone; other documents
        // also send the form body parameters.
        if (pdfDocumentData.isEncodedBase64) {
            downloadEncodedPdfDocumentUseCase.prepare(pdfDocumentData.pdfDownloadUrl)
        } else {
            downloadPdfDocumentUseCase.prepare(
                DownloadPdfDocumentUseCase.Input(
                    pdfDocumentData.pdfDownloadUrl,
                    pdfDocumentData.formBodyParameters
                )
            )
        }.onEach { result ->
            if (result is OperationResult.Success) {
                mutableState.value = ViewState.Success
            }
            if (result is OperationResult.Failure) {
                mutableState.value = ViewState.Error(result.error.message)
            }
        }.onCompletion {
            // onCompletion sits before catch, so it runs first on every end: a success ends as
            // Success then Idle, and a thrown error ends as Idle then Error(""), which stays.
            mutableState.value = ViewState.Idle
        }.catch {
            mutableState.value = ViewState.Error("")
        }.launchIn(viewModelScope)
    }

    fun isLoadingTipsEnabled(): Boolean {
        // A cached value wins; otherwise the setting must equal exactly "true", so "TRUE" gives
        // false, and a missing setting gives true.
        return loadingTipsEnabled ?: staticAppConfig.getString("enableWebViewLoadingTips")?.equals("true")
            ?: true
    }

    data class UiConfig(
        var toolbarTopPadding: Int? = null,
        var isLightThemeEnabled: Boolean = true
    )

    sealed class ViewState {
        data object Success : ViewState()
        data object Idle : ViewState()
        /**
         * Equality and hashCode use type only, and a null type hashes to 0.
         */
        class GlobalError protected constructor() : ViewState() {
            var type: GlobalErrorType? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GlobalError) return false
                return type == other.type
            }

            override fun hashCode(): Int = type.hashCode()

            override fun toString(): String = "GlobalError(type=$type)"
        }
        data class Error(val error: String) : ViewState()
    }
}
