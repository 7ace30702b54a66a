/*
 * Supplies GetBraraVioUseCase instances through Dagger's Factory interface. It holds Providers for
 * the data source, the BraraVioMapper and the DispatcherProvider; get() resolves all three and
 * passes them to newInstance in constructor order, and create merely wraps the Providers.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import app.braravio.mapping.BraraVioMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBraraVioUseCaseFactory(
    private val getBraraVioRepository: Provider<OperativeDataSource>,
    private val braraVioMapper: Provider<BraraVioMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBraraVioUseCase> {
    /**
     * Each call asks every Provider afresh, so the mapper and data source are shared between use
     * cases only if their Providers return the same instance.
     */
    override fun `get`(): GetBraraVioUseCase =
        newInstance(
            getBraraVioRepository.`get`(),
            braraVioMapper.`get`(),
            dispatcherProvider.`get`()
        )

    public companion object {
        @JvmStatic
        public fun create(
            getBraraVioRepository: Provider<OperativeDataSource>,
            braraVioMapper: Provider<BraraVioMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetBraraVioUseCaseFactory =
            GetBraraVioUseCaseFactory(
                getBraraVioRepository,
                braraVioMapper,
                dispatcherProvider
            )

        // Keeps the argument order of the GetBraraVioUseCase constructor: data source, mapper,
        // dispatchers.
        @JvmStatic
        public fun newInstance(
            getBraraVioRepository: OperativeDataSource,
            braraVioMapper: BraraVioMapper,
            dispatcherProvider: DispatcherProvider
        ): GetBraraVioUseCase =
            GetBraraVioUseCase(
                getBraraVioRepository,
                braraVioMapper,
                dispatcherProvider
            )
    }
}
