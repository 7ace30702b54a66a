/*
 * Implements CryptoKeyManager by handing key, certificate and status work to the injected
 * HelloWorldDataSource and reshaping some results. Key pair generation first builds an Android
 * keystore spec, wraps it in KeyGenParameters and only then calls the data source. Only RSA is
 * supported, so other key types return null before the data source is reached. The two status
 * calls convert the data source's Result success and failure values into model types through the
 * mappers, and symmetric key generation packs its arguments into SymmetricKeyProps.
 */
package com.calnono.one.helloworld.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_SIGN
import android.security.keystore.KeyProperties.PURPOSE_VERIFY
import app.core.result.Result2 as Result
import app.crypto.keys.KeyGenParameters
import app.crypto.keys.SymmetricKeyProps
import injection.config.AppScope
import mappers.toAccountModel
import mappers.toStatusModel
import mappers.toTransferModel
import repository.CryptoKeyManager
import datasource.HelloWorldDataSource
import com.squareup.anvil.annotations.ContributesBinding
import greetings.GreetingsModel
import greetings.GreetingsState
import greetings.TransferModel
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.crypto.SecretKey
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class KeyStoreRepository @Inject constructor(private val helloWorldDataSource: HelloWorldDataSource) :
    CryptoKeyManager {

    /**
     * Every RSA spec built here is created with this one alias, whatever the caller asks for.
     */
    private val keyAlias : String = "HelloWordKeyAlias"

    /**
     * The result is null when no spec exists for keyType. For example, "EC" yields a null builder,
     * so neither let block runs. "RSA" with 2048 builds the spec, wraps it in KeyGenParameters for
     * that algorithm and passes it to the data source.
     */
    override fun generateKeyPair(keyType: String, keySize: Int): KeyPair? {
        val builder = getAlgorithmParameterSpecBuilder(keyType, keySize)?.build()

        return builder?.let { params ->
            KeyGenParameters
                .forAlgorithm(keyType)
                .setDefaultParamSpec(params)
                .build()
        }?.let { keyGenParams ->
            helloWorldDataSource.generateKeyPair(keyGenParams)
        }
    }

    /**
     * Only KEY_ALGORITHM_RSA yields a builder, and its keys are limited to signing and verifying
     * with PKCS#1 padding and SHA-256. keySize is passed on without any check here.
     */
    private fun getAlgorithmParameterSpecBuilder(
        keyType: String,
        keySize: Int
    ): KeyGenParameterSpec.Builder? =
        when (keyType) {
            KeyProperties.KEY_ALGORITHM_RSA ->
                KeyGenParameterSpec.Builder(keyAlias, PURPOSE_SIGN or PURPOSE_VERIFY)
                    .apply {
                        setKeySize(keySize)
                        setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        setDigests(KeyProperties.DIGEST_SHA256)
                    }
            else -> null
        }

    /**
     * A success value is mapped with toTransferModel and a failure error with toStatusModel, so
     * callers only ever see model types.
     */
    override fun getKeyStatus(): Result<TransferModel, GreetingsState> =
        when (val result = helloWorldDataSource.fetchParams()) {
            is Result.Success -> Result.Success(result.value.toTransferModel())
            is Result.Failure -> Result.Failure(result.error.toStatusModel())
        }

    override fun createCertificate(name: String, key: KeyPair): X509Certificate =
        helloWorldDataSource.createCertificate(name, key)

    override fun getSecretKey(alias: String, pass: String): SecretKey =
        helloWorldDataSource.loadSecretKey(alias, pass)

    override fun getKeyPair(alias: String, pass: String): KeyPair =
        helloWorldDataSource.loadKeyPair(alias, pass)

    /**
     * Follows the same pattern as getKeyStatus, with toAccountModel on success.
     */
    override fun getCertificateStatus(): Result<GreetingsModel, GreetingsState> =
        when (val result = helloWorldDataSource.fetchGreeting()) {
            is Result.Success -> Result.Success(result.value.toAccountModel())
            is Result.Failure -> Result.Failure(result.error.toStatusModel())
        }

    /**
     * The arguments go into SymmetricKeyProps in the same order in which they are declared.
     */
    override fun generateSecretKey(alias: String, pass: String, keyType: String, keySize: Int,
                                   blockModes: String, padding: String): SecretKey =
        helloWorldDataSource.generateSecretKey(SymmetricKeyProps(alias,
                                                                 pass,
                                                                 keyType,
                                                                 keySize,
                                                                 blockModes,
                                                                 padding))
}
