package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioTransactionDetailPdfUseCaseFactory(
    private val repository: L20.a_2<RallaTixRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<GetQuavaVioTransactionDetailPdfUseCase> {
    /**
     * Every call resolves the repository and dispatcher providers and constructs a new PDF use
     * case from them.
     */
    override fun get(): GetQuavaVioTransactionDetailPdfUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // Wraps the providers without resolving them; resolution waits for get().
        @MethodMarker
        @JvmStatic
        fun create(
            repository: L20.a_2<RallaTixRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): GetQuavaVioTransactionDetailPdfUseCaseFactory =
            GetQuavaVioTransactionDetailPdfUseCaseFactory(repository, dispatcherProvider)

        // Builds the use case directly from resolved dependencies.
        @MethodMarker
        fun newInstance(
            repository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetQuavaVioTransactionDetailPdfUseCase =
            GetQuavaVioTransactionDetailPdfUseCase(repository, dispatcherProvider)
    }
}
