/*
 * Supplies ExecuteSwitchUseCase objects to the injection graph by turning two providers, one for
 * SwitchesRepository and one for DispatcherProvider, into constructor arguments. create() builds
 * the factory from providers, and newInstance() builds the use case directly from resolved values.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

public class ExecuteSwitchUseCaseFactory(
    private val internalTransferRepository: Provider<SwitchesRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ExecuteSwitchUseCase> {
    /**
     * Resolution happens here, on each call; the constructor only stores the providers and never
     * resolves them.
     */
    public override fun `get`(): ExecuteSwitchUseCase = newInstance(internalTransferRepository.get(),
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(internalTransferRepository: Provider<SwitchesRepository>,
            dispatcherProvider: Provider<DispatcherProvider>): ExecuteSwitchUseCaseFactory =
                ExecuteSwitchUseCaseFactory(internalTransferRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(internalTransferRepository: SwitchesRepository,
            dispatcherProvider: DispatcherProvider): ExecuteSwitchUseCase =
                ExecuteSwitchUseCase(internalTransferRepository, dispatcherProvider)
    }
}
