/*
 * Builds GetDestinationAccountsSwitchesUseCase through a factory backed by providers. The
 * constructor only stores providers for the repository and the dispatcher, get() resolves them on
 * demand, and newInstance() passes the resolved pair, in the same order, to the use case
 * constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

public class GetDestinationAccountsSwitchesUseCaseFactory(
    private val internalTransferRepository: Provider<SwitchesRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDestinationAccountsSwitchesUseCase> {
    /**
     * No instance is kept between calls, so two get() calls give two separate use case objects;
     * whether they share a repository depends on what its provider returns.
     */
    public override fun `get`(): GetDestinationAccountsSwitchesUseCase =
            newInstance(internalTransferRepository.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(internalTransferRepository: Provider<SwitchesRepository>,
            dispatcherProvider: Provider<DispatcherProvider>):
                GetDestinationAccountsSwitchesUseCaseFactory =
                GetDestinationAccountsSwitchesUseCaseFactory(internalTransferRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(internalTransferRepository: SwitchesRepository,
            dispatcherProvider: DispatcherProvider): GetDestinationAccountsSwitchesUseCase =
                GetDestinationAccountsSwitchesUseCase(internalTransferRepository, dispatcherProvider)
    }
}
