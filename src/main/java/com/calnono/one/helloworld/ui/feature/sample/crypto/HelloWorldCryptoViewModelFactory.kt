/*
 * Creates HelloWorldCryptoViewModel objects for dependency injection by taking one instance of
 * each of the three use cases from its providers. The providers are held and resolved only when
 * get is called, so every get call asks each provider again and returns a new view model. create
 * wraps providers in a factory, while newInstance builds a view model directly from use cases that
 * are already available.
 */
package com.calnono.one.helloworld.ui.feature.sample.crypto

import com.calnono.one.helloworld.domain.usecase.GetHelloWorldAsymmetricKeyUseCase
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldSymmetricKeyUseCase
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldX509CertificateKeyUseCase

// Builds HelloWorldCryptoViewModel instances from the use case providers.
class HelloWorldCryptoViewModelFactory(
    private val getHelloWorldAsymmetricKeyUseCase: javax.inject.Provider<GetHelloWorldAsymmetricKeyUseCase>,
    private val getHelloWorldSymmetricKeyUseCase: javax.inject.Provider<GetHelloWorldSymmetricKeyUseCase>,
    private val getHelloWorldX509CertificateKeyUseCase: javax.inject.Provider<GetHelloWorldX509CertificateKeyUseCase>
) : dagger.internal.Factory<HelloWorldCryptoViewModel> {

    /**
     * The argument order (asymmetric, then symmetric, then certificate) must match the view
     * model's constructor parameters.
     */
    override fun get(): HelloWorldCryptoViewModel {
        return newInstance(
            getHelloWorldAsymmetricKeyUseCase.get(),
            getHelloWorldSymmetricKeyUseCase.get(),
            getHelloWorldX509CertificateKeyUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getHelloWorldAsymmetricKeyUseCase: javax.inject.Provider<GetHelloWorldAsymmetricKeyUseCase>,
            getHelloWorldSymmetricKeyUseCase: javax.inject.Provider<GetHelloWorldSymmetricKeyUseCase>,
            getHelloWorldX509CertificateKeyUseCase: javax.inject.Provider<GetHelloWorldX509CertificateKeyUseCase>
        ): HelloWorldCryptoViewModelFactory {
            // Only stores the providers; none of them is resolved until get runs.
            return HelloWorldCryptoViewModelFactory(
                getHelloWorldAsymmetricKeyUseCase,
                getHelloWorldSymmetricKeyUseCase,
                getHelloWorldX509CertificateKeyUseCase
            )
        }

        @JvmStatic
        fun newInstance(
            getHelloWorldAsymmetricKeyUseCase: GetHelloWorldAsymmetricKeyUseCase,
            getHelloWorldSymmetricKeyUseCase: GetHelloWorldSymmetricKeyUseCase,
            getHelloWorldX509CertificateKeyUseCase: GetHelloWorldX509CertificateKeyUseCase
        ): HelloWorldCryptoViewModel {
            // Shared with get, so both routes build the view model the same way.
            return HelloWorldCryptoViewModel(
                getHelloWorldAsymmetricKeyUseCase,
                getHelloWorldSymmetricKeyUseCase,
                getHelloWorldX509CertificateKeyUseCase
            )
        }
    }
}
