/*
 * Encrypts and decrypts strings with an AES-256 key held in the Android keystore under a
 * caller-chosen name, using AES/GCM without padding. A caller first gets a cipher from
 * initEncryptCipher or initDecryptCipher, which loads or generates the key and records the mode,
 * then passes that cipher to crypt. The encrypted text carries its own IV as a Base64 prefix
 * before the separator, and decryption reads the IV back from there. Subclasses can adjust key
 * generation through setBuilderConfigurer before a key is first created.
 */
package com.calnono.one.crypto.encryptor.gcm

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import app.codec.Base64Codec
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.ProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

open class GCMEncryptor constructor() {

    enum class CipherMode { ENCRYPT, DECRYPT }

    private val encryptErrorMessage = "failed encrypt"
    private val decryptErrorMessage = "failed decrypt"
    private val keyStoreProvider = "AndroidKeyStore"
    private val ivSeparator = "]"

    /**
     * Set by the init methods and read by crypt, so crypt must receive the cipher from the latest
     * init call on this instance.
     */
    private var mode = CipherMode.ENCRYPT
    /**
     * Applied only when a new key is generated; keys already in the keystore are not rebuilt.
     */
    private var builderConfigurer: ((KeyGenParameterSpec.Builder) -> Unit)? = null

    @Throws(GeneralSecurityException::class)
    private fun decrypt(encrypted: String, cipher: Cipher): String = try {
        // The IV part is skipped here because the cipher was already initialised with it in
        // initDecryptCipher.
        String(cipher.doFinal(Base64Codec.decode(extractPayload(encrypted))))
    } catch (ex: IOException) {
        throw GeneralSecurityException(decryptErrorMessage)
    } catch (ex: BadPaddingException) {
        throw GeneralSecurityException(decryptErrorMessage)
    } catch (ex: IllegalBlockSizeException) {
        throw GeneralSecurityException(decryptErrorMessage)
    }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    private fun deleteKey(keyName: String) {
        // The AndroidKeyStore must be loaded with null before its entries can be read or removed.
        KeyStore.getInstance(keyStoreProvider).apply {
            load(null)
            deleteEntry(keyName)
        }
    }

    // Result is the Base64 IV, the separator, then the Base64 ciphertext
    @Throws(GeneralSecurityException::class)
    private fun encrypt(data: String, cipher: Cipher): String = try {
        "${Base64Codec.encode(cipher.iv)}$ivSeparator${Base64Codec.encode(cipher.doFinal(data.toByteArray()))}"
    } catch (ex: IOException) {
        throw GeneralSecurityException(encryptErrorMessage)
    } catch (ex: BadPaddingException) {
        throw GeneralSecurityException(encryptErrorMessage)
    } catch (ex: IllegalBlockSizeException) {
        throw GeneralSecurityException(encryptErrorMessage)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun createCipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    private fun extractPayload(encrypted: String) = splitParts(encrypted)[1]

    private fun extractIv(encrypted: String) = splitParts(encrypted)[0]

    @Throws(
        ProviderException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Returns the key already stored under keyName if there is one. Otherwise it builds a 256-bit
     * AES/GCM no-padding spec for encrypt and decrypt, lets builderConfigurer amend it, and
     * generates the key inside the keystore. Synchronized so two callers on this instance do not
     * both generate a key for the same name.
     */
    @Synchronized private fun getOrCreateKey(keyName: String): SecretKey {
        KeyStore.getInstance(keyStoreProvider)
            .apply { load(null) }
            .run { getKey(keyName, null) as SecretKey? }
            ?.apply { return this }

        val keyBuilder = KeyGenParameterSpec
            .Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)

        builderConfigurer?.invoke(keyBuilder)

        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider).run {
            init(keyBuilder.build())
            return generateKey()
        }
    }

    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class
    )
    /**
     * Parameters are passed only when given: for encryption the cipher chooses its own IV, and for
     * decryption the stored IV is supplied.
     */
    private fun initCipher(key: Key, cipherMode: Int, algorithmParameterSpec: AlgorithmParameterSpec? = null) =
        createCipher()
            .apply {
                algorithmParameterSpec?.let {
                    init(cipherMode, key, it)
                } ?: init(cipherMode, key)
            }

    /**
     * Index 0 is the IV and index 1 is the ciphertext. A string without the separator gives a
     * single element, so index 1 is out of range.
     */
    private fun splitParts(encrypted: String) = encrypted.split(ivSeparator).toTypedArray()

    fun initDecryptCipher(keyName: String, data: String): Cipher = try {
        mode = CipherMode.DECRYPT
        // The 128 passed to GCMParameterSpec is the authentication tag length in bits.
        initCipher(
            key = getOrCreateKey(keyName),
            cipherMode = Cipher.DECRYPT_MODE,
            algorithmParameterSpec = GCMParameterSpec(128, Base64Codec.decode(extractIv(data)))
        )
    } catch (ex: KeyPermanentlyInvalidatedException) {
        // A key the system has invalidated is deleted, and the repeated call lets getOrCreateKey
        // make a new key under the same name.
        deleteKey(keyName)
        initDecryptCipher(keyName, data)
    } catch (ex: UnrecoverableKeyException) {
        deleteKey(keyName)
        initEncryptCipher(keyName)
    }

    @Throws(ProviderException::class)
    fun initEncryptCipher(keyName: String): Cipher = try {
        mode = CipherMode.ENCRYPT
        initCipher(
            key = getOrCreateKey(keyName),
            cipherMode = Cipher.ENCRYPT_MODE
        )
    } catch (ex: KeyPermanentlyInvalidatedException) {
        // Uses the same recovery as decryption: the key is removed and the call is repeated, so a
        // fresh key is generated.
        deleteKey(keyName)
        initEncryptCipher(keyName)
    } catch (ex: UnrecoverableKeyException) {
        deleteKey(keyName)
        initEncryptCipher(keyName)
    }

    protected fun setBuilderConfigurer(configurer: ((KeyGenParameterSpec.Builder) -> Unit)?) {
        builderConfigurer = configurer
    }

    @Throws(GeneralSecurityException::class)
    fun crypt(cipher: Cipher, data: String): String = when (mode) {
        CipherMode.ENCRYPT -> encrypt(data, cipher)
        CipherMode.DECRYPT -> decrypt(data, cipher)
    }

}
