/*
 * Builds WebViewViewModel instances for injection: the class holds one Provider per constructor
 * argument, and get() pulls a value from each and passes them to newInstance. newFactory wraps a
 * set of providers in a new factory, and newInstance is the single place the constructor is
 * called. A new constructor parameter must therefore be added to the providers, get(), both
 * companion methods and the named-argument call. The factory keeps no instance, so every get()
 * yields a new view model.
 */
package com.calnono.one.webview.ui.webview

import annotations.MethodMarker
import app.config.SettingsStore
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import javax.inject.Provider
import dagger.internal.Factory

class WebViewViewModelFactory(
    private val acceptSslErrorsProvider: Provider<Boolean>,
    private val getAppConsentsParamUseCaseProvider: Provider<GetAppConsentsParamUseCase>,
    private val downloadPdfDocumentUseCaseProvider: Provider<DownloadPdfDocumentUseCase>,
    private val downloadEncodedPdfDocumentUseCaseProvider: Provider<DownloadEncodedPdfDocumentUseCase>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val globalErrorManagerProvider: Provider<GlobalErrorManager>
) : Factory<WebViewViewModel> {
    /**
     * Each provider's get() runs once per call, in argument order.
     */
    override fun get(): WebViewViewModel = newInstance(acceptSslErrorsProvider.get(), getAppConsentsParamUseCaseProvider.get(), downloadPdfDocumentUseCaseProvider.get(), downloadEncodedPdfDocumentUseCaseProvider.get(), staticAppConfigProvider.get(), globalErrorManagerProvider.get())


    companion object {
        // Not @JvmStatic, unlike newFactory, so Java callers reach it through Companion; named
        // arguments keep each value on its own parameter even if the constructor's order changes.
        @MethodMarker
        fun newInstance(
            acceptSslErrors: Boolean?,
            getAppConsentsParamUseCase: GetAppConsentsParamUseCase,
            downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
            downloadEncodedPdfDocumentUseCase: DownloadEncodedPdfDocumentUseCase,
            staticAppConfig: SettingsStore,
            globalErrorManager: GlobalErrorManager,
        ): WebViewViewModel = WebViewViewModel(
            acceptSslErrors = acceptSslErrors,
            getAppConsentsParamUseCase = getAppConsentsParamUseCase,
            downloadPdfDocumentUseCase = downloadPdfDocumentUseCase,
            downloadEncodedPdfDocumentUseCase = downloadEncodedPdfDocumentUseCase,
            staticAppConfig = staticAppConfig,
            globalErrorManager = globalErrorManager,
        )

        // Stores the providers unread; none of them is called until get().
        @JvmStatic
        @MethodMarker
        fun newFactory(
            acceptSslErrors: Provider<Boolean>,
            getAppConsentsParamUseCase: Provider<GetAppConsentsParamUseCase>,
            downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
            downloadEncodedPdfDocumentUseCase: Provider<DownloadEncodedPdfDocumentUseCase>,
            staticAppConfig: Provider<SettingsStore>,
            globalErrorManager: Provider<GlobalErrorManager>,
        ): WebViewViewModelFactory = WebViewViewModelFactory(
            acceptSslErrorsProvider = acceptSslErrors,
            getAppConsentsParamUseCaseProvider = getAppConsentsParamUseCase,
            downloadPdfDocumentUseCaseProvider = downloadPdfDocumentUseCase,
            downloadEncodedPdfDocumentUseCaseProvider = downloadEncodedPdfDocumentUseCase,
            staticAppConfigProvider = staticAppConfig,
            globalErrorManagerProvider = globalErrorManager,
        )
    }
}
