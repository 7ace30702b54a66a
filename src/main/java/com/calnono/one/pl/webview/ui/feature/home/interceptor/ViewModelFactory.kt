/*
 * Builds PolandInterceptorWebViewViewModel instances from four Providers of its constructor
 * dependencies. get resolves each provider again on every call and hands the results to
 * newInstance. Each call therefore creates a new view model, and whether the dependencies are
 * shared depends on the providers. create only wraps the providers, so no dependency is resolved
 * until get runs.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelFactory(
    private val downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
    private val downloadEncodedPdfDocumentUseCase: Provider<DownloadEncodedPdfDocumentUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val staticAppConfig: Provider<SettingsStore>
) : Factory<PolandInterceptorWebViewViewModel> {

    /**
     * The arguments follow the constructor's parameter order. Reordering them would pass one
     * dependency where the other use case is expected only if the types matched, so the compiler
     * catches most mistakes.
     */
    override fun get(): PolandInterceptorWebViewViewModel =
        newInstance(
            downloadPdfDocumentUseCase.get(),
            downloadEncodedPdfDocumentUseCase.get(),
            errorMapper.get(),
            staticAppConfig.get()
        )

    companion object {
        @JvmStatic
        fun create(
            downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
            downloadEncodedPdfDocumentUseCase: Provider<DownloadEncodedPdfDocumentUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            staticAppConfig: Provider<SettingsStore>
        ): ViewModelFactory =
            ViewModelFactory(
                downloadPdfDocumentUseCase,
                downloadEncodedPdfDocumentUseCase,
                errorMapper,
                staticAppConfig
            )

        // Builds the view model directly from already-resolved instances, without going through
        // any Provider.
        @JvmStatic
        fun newInstance(
            downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
            downloadEncodedPdfDocumentUseCase: DownloadEncodedPdfDocumentUseCase,
            errorMapper: GlobalErrorMapper,
            staticAppConfig: SettingsStore
        ): PolandInterceptorWebViewViewModel =
            PolandInterceptorWebViewViewModel(
                downloadPdfDocumentUseCase,
                downloadEncodedPdfDocumentUseCase,
                errorMapper,
                staticAppConfig
            )
    }
}
