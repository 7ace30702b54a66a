/*
 * Gets a KeyPair from CryptoKeyManager in one of two ways, chosen by the sealed Input.
 * AliasPassInput loads an existing pair by alias and password. KeyPropsInput asks for a new pair
 * from a key type and a key size. The work sits inside a cold flow, so the key manager is called
 * only when the flow is collected, and one KeyPair is emitted on success.
 */
package com.calnono.one.helloworld.domain.usecase

import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.security.KeyPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHelloWorldAsymmetricKeyUseCase(
    private val helloWorldRepository: CryptoKeyManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetHelloWorldAsymmetricKeyUseCase.Input, KeyPair>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<KeyPair> =
        flow {
            // The when is exhaustive over the sealed Input, so a new subtype needs a branch here.
            // Alias must be set before collection, or the !! throws NullPointerException, while a
            // null pass is handed on as is.
            when (input) {
                is Input.AliasPassInput -> emit(helloWorldRepository.getKeyPair(alias = input.alias!!, pass = input.pass))
                is Input.KeyPropsInput -> emit(
                    helloWorldRepository.generateKeyPair(
                        keyType = input.keyType,
                        keySize = input.keySize
                    )
                )
            }

        }

    sealed class Input {
        // Fields have no setter here; they are filled in from outside (e.g. by reflection)
        class AliasPassInput protected constructor() : Input() {
            var alias: String? = null
                private set
            var pass: String? = null
                private set

            /**
             * Compares alias and pass by value, where two nulls count as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AliasPassInput) return false
                if (alias != other.alias) return false
                if (pass != other.pass) return false
                return true
            }

            override fun hashCode(): Int = alias!!.hashCode() * 31 + (pass?.hashCode() ?: 0)

            override fun toString(): String = "AliasPassInput(alias=$alias, pass=$pass)"
        }

        /**
         * Being a data class, its equality and hashCode come from keyType and keySize.
         */
        data class KeyPropsInput(
            val keyType: String,
            val keySize: Int
        ) : Input()
    }

}
