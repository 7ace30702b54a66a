/*
 * Produces a SecretKey as a cold flow from CryptoKeyManager and picks the call by the kind of
 * input. A full set of key properties generates a new key, while an alias with an optional
 * password fetches an existing one. The dispatcher provider is only handed on to the FlowUseCase
 * base.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.crypto.SecretKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHelloWorldSymmetricKeyUseCase @Inject constructor(
    private val helloWorldRepository: CryptoKeyManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetHelloWorldSymmetricKeyUseCase.SymmetricKeyInput, SecretKey>(dispatcherProvider) {

    /**
     * Sealed so that prepareFlow's when can match each subclass. Any new subclass needs its own
     * branch there.
     */
    sealed class SymmetricKeyInput {
        data class KeyPropsInput(
            val alias: String,
            val pass: String?,
            val keyType: String,
            val keySize: Int,
            val blockModes: String,
            val padding: String,
        ) : SymmetricKeyInput()

        data class AliasPassInput(val alias: String, val pass: String?) : SymmetricKeyInput()
    }

    /**
     * Nothing reaches the key manager until the flow is collected. Each collection repeats the
     * chosen call and emits one key, so collecting twice with KeyPropsInput calls
     * generateSecretKey twice.
     */
    override fun prepareFlow(input: SymmetricKeyInput): Flow<SecretKey> {

        return flow {
            when (input) {
                is SymmetricKeyInput.KeyPropsInput ->
                    emit(
                        helloWorldRepository.generateSecretKey(
                            input.alias,
                            input.pass,
                            input.keyType,
                            input.keySize,
                            input.blockModes,
                            input.padding,
                        )
                    )

                is SymmetricKeyInput.AliasPassInput -> emit(
                    helloWorldRepository.getSecretKey(
                        input.alias,
                        input.pass
                    )
                )

            }
        }
    }
}
