/*
 * Supplies GetErrorDialogDataUseCase through dagger's Factory. On each get it reads two Providers,
 * one for the dialog data source and one for the dispatcher provider, and passes them to
 * newInstance, which calls the constructor. create only wraps the providers.
 */
package com.calnono.one.error.ui.feature.dialog.domain

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import error.dialog.ErrorDialogDataProvider
import javax.inject.Provider

class GetErrorDialogDataUseCaseFactory(
    private val errorCommonRepository: Provider<ErrorDialogDataProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetErrorDialogDataUseCase> {

    override fun get(): GetErrorDialogDataUseCase {
        // No caching happens here: each get builds a new use case from freshly fetched
        // dependencies.
        return newInstance(errorCommonRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            errorCommonRepository: Provider<ErrorDialogDataProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetErrorDialogDataUseCaseFactory {
            return GetErrorDialogDataUseCaseFactory(errorCommonRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            errorCommonRepository: ErrorDialogDataProvider,
            dispatcherProvider: DispatcherProvider
        ): GetErrorDialogDataUseCase {
            // Arguments follow constructor order, with the data source first and the dispatchers
            // second.
            return GetErrorDialogDataUseCase(errorCommonRepository, dispatcherProvider)
        }
    }
}
