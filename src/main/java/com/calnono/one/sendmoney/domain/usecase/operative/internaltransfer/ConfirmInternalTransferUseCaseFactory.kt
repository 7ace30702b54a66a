/*
 * Creates ConfirmInternalTransferUseCase instances for injection. The factory holds javax.inject
 * providers for a SwitchesRepository and a DispatcherProvider. get() resolves both providers and
 * hands the results to newInstance, which calls the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

public class ConfirmInternalTransferUseCaseFactory(
    private val internalTransfersRepository: Provider<SwitchesRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmInternalTransferUseCase> {
    /**
     * Both providers are queried again on every call, so each get() returns a newly built use case
     * rather than a cached one.
     */
    public override fun `get`(): ConfirmInternalTransferUseCase = newInstance(internalTransfersRepository.get(),
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(internalTransfersRepository: Provider<SwitchesRepository>,
            dispatcherProvider: Provider<DispatcherProvider>): ConfirmInternalTransferUseCaseFactory
            = ConfirmInternalTransferUseCaseFactory(internalTransfersRepository, dispatcherProvider)

        // Takes dependencies that are already resolved, for callers that do not go through
        // providers.
        @JvmStatic
        public fun newInstance(internalTransfersRepository: SwitchesRepository,
            dispatcherProvider: DispatcherProvider): ConfirmInternalTransferUseCase =
                ConfirmInternalTransferUseCase(internalTransfersRepository, dispatcherProvider)
    }
}
