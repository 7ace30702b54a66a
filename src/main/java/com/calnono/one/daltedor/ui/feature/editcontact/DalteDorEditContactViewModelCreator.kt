/*
 * Builds the edit-contact view model for Dagger from three providers. get() asks each provider for
 * a value on every call. It passes them to newInstance in a fixed order: store, flow use case
 * delegate, then prefix phone use case. Each call therefore yields a new view model, though the
 * providers may hand back shared objects.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import app.store.Store
import com.calnono.one.daltedor.domain.usecase.GetPrefixPhoneUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class DalteDorEditContactViewModelCreator(
    private val sharedDataInterfaceProvider: javax.inject.Provider<Store>,
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val getPrefixPhoneUseCaseProvider: javax.inject.Provider<GetPrefixPhoneUseCase>
) : dagger.internal.Factory<DalteDorEditContactViewModel> {
    override fun get(): DalteDorEditContactViewModel =
        newInstance(
            sharedDataInterfaceProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            getPrefixPhoneUseCaseProvider.get()
        )

    companion object {
        // create only wraps the given providers, and nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            sharedDataInterfaceProvider: javax.inject.Provider<Store>,
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            getPrefixPhoneUseCaseProvider: javax.inject.Provider<GetPrefixPhoneUseCase>
        ): DalteDorEditContactViewModelCreator =
            DalteDorEditContactViewModelCreator(
                sharedDataInterfaceProvider, safeFlowUseCaseDelegateProvider,
                getPrefixPhoneUseCaseProvider
            )

        // newInstance skips the providers and builds the view model directly from ready objects,
        // in the same argument order as the constructor.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getPrefixPhoneUseCase: GetPrefixPhoneUseCase
        ): DalteDorEditContactViewModel =
            DalteDorEditContactViewModel(
                sharedDataInterface, safeFlowUseCaseDelegate, getPrefixPhoneUseCase
            )
    }
}
