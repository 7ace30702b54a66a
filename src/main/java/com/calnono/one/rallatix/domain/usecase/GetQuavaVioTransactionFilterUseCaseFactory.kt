/*
 * Supplies GetQuavaVioTransactionFilterUseCase to Dagger. Unlike the sibling factories, it depends
 * on a SavingFilterHolder, which its fields and parameters call repository. get() resolves the
 * holder and dispatcher providers and passes them, in that order, to newInstance, which constructs
 * the use case.
 */
package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.SavingFilterHolder

class GetQuavaVioTransactionFilterUseCaseFactory(
    private val repository: javax.inject.Provider<SavingFilterHolder>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<GetQuavaVioTransactionFilterUseCase> {
    override fun get(): GetQuavaVioTransactionFilterUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // @JvmStatic exposes create as a static method for Java callers; it stores the providers
        // without resolving them.
        @MethodMarker
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<SavingFilterHolder>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetQuavaVioTransactionFilterUseCaseFactory =
            GetQuavaVioTransactionFilterUseCaseFactory(repository, dispatcherProvider)


        @MethodMarker
        fun newInstance(
            repository: SavingFilterHolder,
            dispatcherProvider: DispatcherProvider,
        ): GetQuavaVioTransactionFilterUseCase =
            GetQuavaVioTransactionFilterUseCase(repository, dispatcherProvider)
    }
}
