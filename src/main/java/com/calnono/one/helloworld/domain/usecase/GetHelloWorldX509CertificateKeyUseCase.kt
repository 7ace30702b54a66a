/*
 * Wraps CryptoKeyManager.createCertificate in a cold single-value flow, turning a name and a
 * KeyPair into an X509Certificate once the flow is collected.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHelloWorldX509CertificateKeyUseCase @Inject constructor(
    private val helloWorldRepository: CryptoKeyManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetHelloWorldX509CertificateKeyUseCase.Input, X509Certificate>(
    dispatcherProvider
) {
    data class Input(val name: String, val keyPair: KeyPair)

    override fun prepareFlow(input: Input): Flow<X509Certificate> {
        return flow {
            // Any exception thrown here reaches the collector instead of an emission, and each new
            // collection creates a new certificate.
            val certificate = helloWorldRepository.createCertificate(input.name, input.keyPair)
            emit(certificate)
        }
    }
}
