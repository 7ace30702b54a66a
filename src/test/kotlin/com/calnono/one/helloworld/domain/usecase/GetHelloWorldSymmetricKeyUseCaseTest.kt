/*
 * Checks that the symmetric-key use case picks its CryptoKeyManager call by the input's subtype.
 * KeyPropsInput asks for a new key with all six properties, while AliasPassInput only loads the
 * stored key by alias and pass. The fake manager appends each call, with its arguments, to calls,
 * so one list comparison checks both which member ran and what it got. Every other member throws
 * AssertionError.
 */
package com.calnono.one.helloworld.domain.usecase

import app.core.result.Result2
import app.navigation4.CryptoKeyManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldSymmetricKeyUseCase.SymmetricKeyInput
import greetings.GreetingsModel
import greetings.GreetingsState
import greetings.TransferModel
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetHelloWorldSymmetricKeyUseCaseTest {

    /**
     * Entries keep call order, so the two prepare calls must run in the order shown.
     */
    private val calls = mutableListOf<String>()

    private val keys = object : CryptoKeyManager {
        override fun generateSecretKey(alias: String, pass: String?, keyType: String, keySize: Int,
                                       blockModes: String, padding: String): SecretKey {
            // A null pass is written as null by the string template, which is what the second
            // expected entry relies on.
            calls += "generate $alias $pass $keyType $keySize $blockModes $padding"
            // The generated key's algorithm is the requested keyType, so checking it for AES shows
            // that keyType reached the manager.
            return SecretKeySpec(ByteArray(16), keyType)
        }
        override fun getSecretKey(alias: String, pass: String?): SecretKey {
            calls += "load $alias $pass"
            return SecretKeySpec(ByteArray(16), "AES")
        }
        override fun generateKeyPair(keyType: String, keySize: Int): KeyPair = throw AssertionError()
        override fun getCertificateStatus(): Result2<GreetingsModel, GreetingsState> = throw AssertionError()
        override fun createCertificate(certificateAlias: String, keyPair: KeyPair): X509Certificate = throw AssertionError()
        override fun getKeyPair(alias: String, pass: String?): KeyPair = throw AssertionError()
        override fun getKeyStatus(): Result2<TransferModel, GreetingsState> = throw AssertionError()
    }

    private val useCase = GetHelloWorldSymmetricKeyUseCase(keys, object : DispatcherProvider {})

    @Test
    fun `key properties generate a new key and an alias only loads the stored one`() = runBlocking {
        // The two requests run one after the other, giving the order the calls list is compared
        // in.
        val generated = useCase.prepare(SymmetricKeyInput.KeyPropsInput("a1", "p1", "AES", 256, "GCM", "NoPadding")).single()
        val loaded = useCase.prepare(SymmetricKeyInput.AliasPassInput("a2", null)).single()

        assertEquals("AES", generated.algorithm)
        assertEquals(listOf("generate a1 p1 AES 256 GCM NoPadding", "load a2 null"), calls)
        assertEquals("AES", loaded.algorithm)
    }
}
