/*
 * Encrypts or decrypts a whole byte array in one step with the JCE Cipher API. Every public
 * overload ends in doWithCipher, which makes a fresh Cipher for the transformation string, lets
 * the overload's lambda call init with a mode, key and optional parameters, then runs doFinal over
 * the receiver. No cipher state is kept between calls.
 */
package com.dorrebex.android.toolkit.security

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Wraps the raw IV bytes in an IvParameterSpec and passes it to the AlgorithmParameterSpec
 * overload below.
 */
fun ByteArray.encryptWithKey(
        key: Key,
        cipherTransformation: String,
        initializationVector: ByteArray
) = encryptWithKey(key, cipherTransformation, IvParameterSpec(initializationVector))

fun ByteArray.encryptWithKey(
        key: Key,
        cipherTransformation: String
) = doWithCipher(cipherTransformation) {
    init(Cipher.ENCRYPT_MODE, key)
}

fun ByteArray.decryptWithKey(
        key: Key,
        cipherTransformation: String
) = doWithCipher(cipherTransformation) {
    init(Cipher.DECRYPT_MODE, key)
}

fun ByteArray.decryptWithKey(
        key: Key,
        cipherTransformation: String,
        initializationVector: ByteArray
) = doWithCipher(cipherTransformation) {
    init(Cipher.DECRYPT_MODE, key, IvParameterSpec(initializationVector))
}

fun ByteArray.encryptWithKey(
        key: Key,
        cipherTransformation: String,
        params: AlgorithmParameterSpec
) = doWithCipher(cipherTransformation) {
    init(Cipher.ENCRYPT_MODE, key, params)
}

/**
 * Creates a cipher for [cipherTransformation], lets [initCipher] initialize it
 * and runs it over this array.
 */
inline fun ByteArray.doWithCipher(
        cipherTransformation: String,
        initCipher: Cipher.() -> Unit
) =
        Cipher.getInstance(cipherTransformation).run {
            // Must run before doFinal, because doFinal on a Cipher that was never initialized
            // throws IllegalStateException.
            initCipher(this)
            doFinal(this@doWithCipher)
        }
