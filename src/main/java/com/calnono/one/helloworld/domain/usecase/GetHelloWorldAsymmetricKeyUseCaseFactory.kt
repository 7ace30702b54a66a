/*
 * Supplies GetHelloWorldAsymmetricKeyUseCase to Dagger. The factory holds Provider handles for the
 * CryptoKeyManager and the DispatcherProvider. Each get() call resolves both and passes them to
 * newInstance. create only wraps providers that already exist, and newInstance builds the use case
 * straight from dependencies that are already resolved.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetHelloWorldAsymmetricKeyUseCaseFactory(
    private val helloWorldRepository: Provider<CryptoKeyManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetHelloWorldAsymmetricKeyUseCase> {
    /**
     * Both providers are asked again on every call, so whether the dependencies are shared depends
     * on how those providers are scoped.
     */
    public override fun `get`(): GetHelloWorldAsymmetricKeyUseCase =
        newInstance(helloWorldRepository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            helloWorldRepository: Provider<CryptoKeyManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetHelloWorldAsymmetricKeyUseCaseFactory =
            GetHelloWorldAsymmetricKeyUseCaseFactory(
                helloWorldRepository,
                dispatcherProvider
            )

        @JvmStatic
        public fun newInstance(helloWorldRepository: CryptoKeyManager,
                dispatcherProvider: DispatcherProvider): GetHelloWorldAsymmetricKeyUseCase =
            GetHelloWorldAsymmetricKeyUseCase(helloWorldRepository, dispatcherProvider)
    }
}
