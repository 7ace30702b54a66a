/*
 * Builds GetHelloWorldX509CertificateKeyUseCase objects for Dagger. The factory keeps providers
 * for a CryptoKeyManager and a DispatcherProvider, and get() takes one value from each and passes
 * them to newInstance.
 */
package com.calnono.one.helloworld.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetHelloWorldX509CertificateKeyUseCaseFactory(private val helloWorldRepository: Provider<CryptoKeyManager>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetHelloWorldX509CertificateKeyUseCase> {
    override fun get(): GetHelloWorldX509CertificateKeyUseCase {
        // Both providers are queried on every call, and a new use case is returned each time.
        // Whether the dependencies themselves are shared depends on how the providers are scoped.
        return newInstance(helloWorldRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(helloWorldRepository: Provider<CryptoKeyManager>, dispatcherProvider: Provider<DispatcherProvider>): GetHelloWorldX509CertificateKeyUseCaseFactory {
            return GetHelloWorldX509CertificateKeyUseCaseFactory(helloWorldRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(helloWorldRepository: CryptoKeyManager, dispatcherProvider: DispatcherProvider): GetHelloWorldX509CertificateKeyUseCase {
            return GetHelloWorldX509CertificateKeyUseCase(helloWorldRepository, dispatcherProvider)
        }
    }
}
