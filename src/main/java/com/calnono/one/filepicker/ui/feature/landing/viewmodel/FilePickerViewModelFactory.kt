/*
 * Builds FilePickerViewModel instances for Dagger: the factory keeps a Provider for each of the
 * five constructor dependencies and, on every get, asks each provider for a value and hands them
 * to newInstance. create only wraps providers; nothing is resolved until get runs, so each get
 * yields a new view model built from whatever the providers return at that moment.
 */
package com.calnono.one.filepicker.ui.feature.landing.viewmodel

import app.store.Store as SharedDataInterface
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.filepicker.domain.usecase.GetPdfHasMagicUseCase
import com.calnono.one.filepicker.domain.usecase.GetPdfMergedUseCase
import com.calnono.one.filepicker.domain.usecase.RemovePdfMagicUseCase

public class FilePickerViewModelFactory(
    private val getPdfHasMagicUseCaseProvider: Provider<GetPdfHasMagicUseCase>,
    private val getPdfMergedUseCaseProvider: Provider<GetPdfMergedUseCase>,
    private val removePdfMagicUseCaseProvider: Provider<RemovePdfMagicUseCase>,
    private val sharedDataInterfaceProvider: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<FilePickerViewModel> {
    /**
     * Providers are queried in constructor order; a provider that returns a fresh object gives
     * each view model its own dependency.
     */
    override public fun `get`(): FilePickerViewModel =
        newInstance(getPdfHasMagicUseCaseProvider.`get`(), getPdfMergedUseCaseProvider.`get`(),
            removePdfMagicUseCaseProvider.`get`(), sharedDataInterfaceProvider.`get`(),
            safeFlowUseCaseDelegateProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            getPdfHasMagicUseCaseProvider: Provider<GetPdfHasMagicUseCase>,
            getPdfMergedUseCaseProvider: Provider<GetPdfMergedUseCase>,
            removePdfMagicUseCaseProvider: Provider<RemovePdfMagicUseCase>,
            sharedDataInterfaceProvider: Provider<SharedDataInterface>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): FilePickerViewModelFactory = FilePickerViewModelFactory(getPdfHasMagicUseCaseProvider,
            getPdfMergedUseCaseProvider, removePdfMagicUseCaseProvider,
            sharedDataInterfaceProvider, safeFlowUseCaseDelegateProvider)

        // Constructs the view model from already resolved dependencies, passing them positionally
        // in the order received, without going through any Provider.
        @JvmStatic
        public fun newInstance(
            getPdfHasMagicUseCase: GetPdfHasMagicUseCase,
            getPdfMergedUseCase: GetPdfMergedUseCase,
            removePdfMagicUseCase: RemovePdfMagicUseCase,
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): FilePickerViewModel = FilePickerViewModel(getPdfHasMagicUseCase, getPdfMergedUseCase,
            removePdfMagicUseCase, sharedDataInterface, safeFlowUseCaseDelegate)
    }
}
