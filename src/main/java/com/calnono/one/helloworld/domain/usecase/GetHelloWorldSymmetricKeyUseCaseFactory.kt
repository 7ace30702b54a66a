/*
 * Creates GetHelloWorldSymmetricKeyUseCase for Dagger from two providers, one for CryptoKeyManager
 * and one for DispatcherProvider. get() resolves both and delegates to newInstance, so the use
 * case is built the same way whether Dagger calls get() or code calls newInstance with ready
 * values.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetHelloWorldSymmetricKeyUseCaseFactory(
    private val helloWorldRepository: Provider<CryptoKeyManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetHelloWorldSymmetricKeyUseCase> {
    /**
     * A new use case is constructed on every call, and this factory keeps no instance of its own.
     */
    public override fun `get`(): GetHelloWorldSymmetricKeyUseCase =
        newInstance(helloWorldRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            helloWorldRepository: Provider<CryptoKeyManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetHelloWorldSymmetricKeyUseCaseFactory =
            GetHelloWorldSymmetricKeyUseCaseFactory(
                helloWorldRepository,
                dispatcherProvider
            )

        @JvmStatic
        public fun newInstance(helloWorldRepository: CryptoKeyManager,
                dispatcherProvider: DispatcherProvider): GetHelloWorldSymmetricKeyUseCase =
            GetHelloWorldSymmetricKeyUseCase(helloWorldRepository, dispatcherProvider)
    }
}
