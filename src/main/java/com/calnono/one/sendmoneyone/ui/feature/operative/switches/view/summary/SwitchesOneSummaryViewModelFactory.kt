/*
 * Creates SwitchesOneSummaryViewModel objects from five javax.inject Providers. The constructor
 * only stores the providers. Each get() call resolves all five and hands the values to
 * newViewModel, so every call builds a new view model, while the providers decide whether its
 * dependencies are shared. create is a static route to the same constructor, and newViewModel
 * builds a view model directly from values that are already resolved.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.SummaryDataProvider
import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase

class SwitchesOneSummaryViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
    private val switchesSummaryDecorator: Provider<SummaryDataProvider>,
    private val sendMoneyErrorHandler: Provider<CountryErrorMapper>
) : Factory<SwitchesOneSummaryViewModel> {

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
            switchesSummaryDecorator: Provider<SummaryDataProvider>,
            sendMoneyErrorHandler: Provider<CountryErrorMapper>
        ): SwitchesOneSummaryViewModelFactory =
            SwitchesOneSummaryViewModelFactory(
                sharedDataInterface,
                safeFlowUseCaseDelegate,
                downloadPdfDocumentUseCase,
                switchesSummaryDecorator,
                sendMoneyErrorHandler
            )

        /**
         * Arguments go through by position, in the order the SwitchesOneSummaryViewModel
         * constructor declares them.
         */
        @JvmStatic
        fun newViewModel(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
            switchesSummaryDecorator: SummaryDataProvider,
            sendMoneyErrorHandler: CountryErrorMapper
        ): SwitchesOneSummaryViewModel =
            SwitchesOneSummaryViewModel(
                sharedDataInterface,
                safeFlowUseCaseDelegate,
                downloadPdfDocumentUseCase,
                switchesSummaryDecorator,
                sendMoneyErrorHandler
            )
    }

    /**
     * The providers are resolved at call time in declaration order; if any get() throws, the
     * exception propagates and no view model is returned.
     */
    override fun get(): SwitchesOneSummaryViewModel =
        newViewModel(
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get(),
            downloadPdfDocumentUseCase.get(),
            switchesSummaryDecorator.get(),
            sendMoneyErrorHandler.get()
        )
}
