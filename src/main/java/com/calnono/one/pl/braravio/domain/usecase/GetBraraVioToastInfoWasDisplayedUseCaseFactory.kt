/*
 * Supplies GetBraraVioToastInfoWasDisplayedUseCase instances through Dagger's Factory interface.
 * The factory keeps two Providers, and get() resolves both on every call before handing the plain
 * values to newInstance, so one factory can produce many use cases.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBraraVioToastInfoWasDisplayedUseCaseFactory(
    private val braraVioRepository: Provider<OperativeDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBraraVioToastInfoWasDisplayedUseCase> {
    override fun `get`(): GetBraraVioToastInfoWasDisplayedUseCase =
        newInstance(
            braraVioRepository.`get`(),
            dispatcherProvider.`get`()
        )

    public companion object {
        // Wraps the given Providers without calling them; resolution waits until get() runs.
        @JvmStatic
        public fun create(
            braraVioRepository: Provider<OperativeDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetBraraVioToastInfoWasDisplayedUseCaseFactory =
            GetBraraVioToastInfoWasDisplayedUseCaseFactory(
                braraVioRepository,
                dispatcherProvider
            )

        // Direct constructor call for callers that already hold resolved dependencies instead of
        // Providers, such as get() above.
        @JvmStatic
        public fun newInstance(
            braraVioRepository: OperativeDataSource,
            dispatcherProvider: DispatcherProvider
        ): GetBraraVioToastInfoWasDisplayedUseCase =
            GetBraraVioToastInfoWasDisplayedUseCase(
                braraVioRepository,
                dispatcherProvider
            )
    }
}
