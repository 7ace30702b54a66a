/*
 * Builds a SwitchesOneConfirmationViewModel from eight dependencies that arrive as javax.inject
 * Providers, implementing Dagger's Factory contract. The factory holds the providers, not the
 * values. Each get() call asks every provider for a value and hands the eight results, in one
 * fixed order, to createViewModel, which passes them straight to the view model constructor. The
 * companion's create builds the factory from providers, while createViewModel can build a view
 * model directly from ready-made dependencies without any factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.sendmoney.mapping.SummaryDataProvider
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ConfirmInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ExecuteSwitchUseCase
import sendmoney.switches2.SwitchesOneOperations

/**
 * Keeps only Provider references, so no dependency is obtained until get() runs; building the
 * factory itself does no lookup work.
 */
class SwitchesOneConfirmationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val confirmInternalTransferUseCase: Provider<ConfirmInternalTransferUseCase>,
    private val executeSwitchUseCase: Provider<ExecuteSwitchUseCase>,
    private val switchesRequestProvider: Provider<SwitchesOneOperations>,
    private val downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val switchesSummaryDecorator: Provider<SummaryDataProvider>
) : Factory<SwitchesOneConfirmationViewModel> {

    /**
     * Each call yields a new view model, built from whatever every provider returns at that
     * moment; whether those dependencies are shared across calls depends on each provider, not on
     * this class.
     */
    override fun get(): SwitchesOneConfirmationViewModel {
        // Arguments are positional and must match createViewModel's parameter order; two
        // parameters of the same type swapped here would still compile.
        return createViewModel(
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            confirmInternalTransferUseCase.get(),
            executeSwitchUseCase.get(),
            switchesRequestProvider.get(),
            downloadPdfDocumentUseCase.get(),
            loadingViewModelManager.get(),
            switchesSummaryDecorator.get()
        )
    }
    
    companion object {

        /**
         * The static entry point for building the factory; it takes the same eight providers in
         * the same order as the constructor.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            confirmInternalTransferUseCase: Provider<ConfirmInternalTransferUseCase>,
            executeSwitchUseCase: Provider<ExecuteSwitchUseCase>,
            switchesRequestProvider: Provider<SwitchesOneOperations>,
            downloadPdfDocumentUseCase: Provider<DownloadPdfDocumentUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            switchesSummaryDecorator: Provider<SummaryDataProvider>
        ): SwitchesOneConfirmationViewModelFactory {
            // Wraps the providers as they are, without calling get() on any of them.
            return SwitchesOneConfirmationViewModelFactory(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                confirmInternalTransferUseCase,
                executeSwitchUseCase,
                switchesRequestProvider,
                downloadPdfDocumentUseCase,
                loadingViewModelManager,
                switchesSummaryDecorator
            )
        }

        /**
         * Lets a caller that already holds the eight resolved dependencies build the view model
         * without going through providers.
         */
        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            confirmInternalTransferUseCase: ConfirmInternalTransferUseCase,
            executeSwitchUseCase: ExecuteSwitchUseCase,
            switchesRequestProvider: SwitchesOneOperations,
            downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            switchesSummaryDecorator: SummaryDataProvider
        ): SwitchesOneConfirmationViewModel {
            // Passes the dependencies straight through with no checks, so anything the view model
            // requires of them is left to its constructor.
            return SwitchesOneConfirmationViewModel(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                confirmInternalTransferUseCase,
                executeSwitchUseCase,
                switchesRequestProvider,
                downloadPdfDocumentUseCase,
                loadingViewModelManager,
                switchesSummaryDecorator
            )
        }
    }
}
