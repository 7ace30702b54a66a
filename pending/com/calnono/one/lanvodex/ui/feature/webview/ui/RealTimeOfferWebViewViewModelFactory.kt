/*
 * Builds RealTimeOfferWebViewViewModel instances from six injected dependencies. The factory keeps
 * one Provider per dependency and resolves them only when get() is called, so nothing is created
 * while the factory itself is being wired up. newInstance just wraps the providers.
 * newRealTimeOfferWebViewViewModel takes already resolved values and calls the constructor, and
 * get() uses it after pulling a value from each provider.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pdf.domain.usecase.DecodeBase64PdfUseCase
import com.calnono.one.pdf.domain.usecase.DownloadBase64FileUseCase
import com.calnono.one.lanvodex.domain.usecase.RealTimeOfferWebViewConfigUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

internal class RealTimeOfferWebViewViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val rtoWebviewConfigUseCase: Provider<RealTimeOfferWebViewConfigUseCase>,
    private val decodeBase64PdfUseCase: Provider<DecodeBase64PdfUseCase>,
    private val downloadBase64FileUseCase: Provider<DownloadBase64FileUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<Store>
) : Factory<RealTimeOfferWebViewViewModel> {
    /**
     * Each call asks every provider again and calls the constructor, so two calls give two
     * separate view models; whether their dependencies are shared depends on what the providers
     * return.
     */
    override fun `get`(): RealTimeOfferWebViewViewModel = newRealTimeOfferWebViewViewModel(
        safeFlowUseCaseDelegate.`get`(), rtoWebviewConfigUseCase.`get`(),
        decodeBase64PdfUseCase.`get`(), downloadBase64FileUseCase.`get`(), globalErrorMapper.`get`(),
        sharedDataInterface.`get`())

    public companion object {
        // Only stores the providers; none of them is called until get() runs on the returned
        // factory.
        @JvmStatic
        @MethodMarker
        public fun newInstance(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
                rtoWebviewConfigUseCase: Provider<RealTimeOfferWebViewConfigUseCase>,
                decodeBase64PdfUseCase: Provider<DecodeBase64PdfUseCase>,
                downloadBase64FileUseCase: Provider<DownloadBase64FileUseCase>,
                globalErrorMapper: Provider<GlobalErrorMapper>, sharedDataInterface: Provider<Store>):
            RealTimeOfferWebViewViewModelFactory = RealTimeOfferWebViewViewModelFactory(safeFlowUseCaseDelegate,
                rtoWebviewConfigUseCase, decodeBase64PdfUseCase, downloadBase64FileUseCase,
                globalErrorMapper, sharedDataInterface)

        // Arguments are passed by position, so their order here must match the view model
        // constructor: delegate, config use case, PDF decode, file download, error mapper, store.
        @JvmStatic
        @MethodMarker
        public fun newRealTimeOfferWebViewViewModel(safeFlowUseCaseDelegate:
                SafeFlowUseCaseDelegate, rtoWebviewConfigUseCase: RealTimeOfferWebViewConfigUseCase,
                decodeBase64PdfUseCase: DecodeBase64PdfUseCase, downloadBase64FileUseCase:
                DownloadBase64FileUseCase, globalErrorMapper: GlobalErrorMapper, sharedDataInterface:
                Store): RealTimeOfferWebViewViewModel = RealTimeOfferWebViewViewModel(safeFlowUseCaseDelegate,
            rtoWebviewConfigUseCase, decodeBase64PdfUseCase, downloadBase64FileUseCase,
            globalErrorMapper, sharedDataInterface)
    }
}
