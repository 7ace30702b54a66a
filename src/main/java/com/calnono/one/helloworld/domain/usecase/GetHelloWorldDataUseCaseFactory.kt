/*
 * Supplies GetHelloWorldDataUseCase to Dagger by resolving a CryptoKeyManager provider and a
 * DispatcherProvider provider on each get() and handing both to newInstance. create only stores
 * the providers, so nothing is resolved until get() runs.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetHelloWorldDataUseCaseFactory(
    private val repository: Provider<CryptoKeyManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetHelloWorldDataUseCase> {
    public override fun `get`(): GetHelloWorldDataUseCase =
        newInstance(repository.`get`(), dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            repository: Provider<CryptoKeyManager>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetHelloWorldDataUseCaseFactory =
            GetHelloWorldDataUseCaseFactory(repository, dispatcherProvider)

        // Lets a caller that already holds both dependencies build the use case without going
        // through Provider lookups.
        @JvmStatic
        public fun newInstance(repository: CryptoKeyManager,
                dispatcherProvider: DispatcherProvider): GetHelloWorldDataUseCase =
            GetHelloWorldDataUseCase(repository, dispatcherProvider)
    }
}
