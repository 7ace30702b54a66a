/*
 * Turns RSA key material into JCE keys and sends encryption and decryption through the generic
 * cipher helpers. Private-key decryption is a chain of overloads: a Base64 string is decoded to
 * bytes, the bytes are wrapped in a PKCS8EncodedKeySpec, an RSA KeyFactory turns the spec into a
 * PrivateKey, and decryptWithKey uses that key. Public keys are built from X.509-encoded bytes in
 * the same way.
 */
package com.dorrebex.android.toolkit.security

import com.dorrebex.android.toolkit.decodeFromBase64

import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.KeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * toByteArray encodes the string as UTF-8 before it is encrypted.
 */
fun String.encryptWithPublicKey(
        publicKey: PublicKey,
        cipherTransformation: String
) = toByteArray().encryptWithPublicKey(publicKey, cipherTransformation)

fun ByteArray.encryptWithPublicKey(
        publicKey: PublicKey,
        cipherTransformation: String
) = encryptWithKey(
        publicKey,
        cipherTransformation
)

fun ByteArray.decryptWithPrivateKey(
        pkcs8EncodedPrivateKey: ByteArray,
        cipherTransformation: String
) = decryptWithPrivateKey(
        PKCS8EncodedKeySpec(pkcs8EncodedPrivateKey),
        cipherTransformation
)

fun ByteArray.decryptWithPrivateKey(
        pkcs8EncodedPrivateKeyAsBase64: String,
        cipherTransformation: String
) = decryptWithPrivateKey(
        pkcs8EncodedPrivateKeyAsBase64.decodeFromBase64(2),
        cipherTransformation
)

fun ByteArray.decryptWithPrivateKey(
        privateKeySpec: KeySpec,
        cipherTransformation: String
) = decryptWithPrivateKey(
        privateKeySpec.generatePrivateKey(),
        cipherTransformation
)

fun ByteArray.decryptWithPrivateKey(
        privateKey: PrivateKey,
        cipherTransformation: String
) = decryptWithKey(
        privateKey,
        cipherTransformation
)

fun KeySpec.generatePublicKey(): PublicKey =
    rsaKeyFactory().generatePublic(this)

fun KeySpec.generatePrivateKey(): PrivateKey =
    rsaKeyFactory().generatePrivate(this)

fun ByteArray.toPublicKeyFromX509() =
        X509EncodedKeySpec(this).generatePublicKey()

fun ByteArray.toPrivateKeyFromPKCS8() =
        PKCS8EncodedKeySpec(this).generatePrivateKey()

/**
 * Gets a new KeyFactory on each call, so key conversions share nothing; a spec it cannot read
 * makes generatePublic or generatePrivate throw InvalidKeySpecException.
 */
private fun rsaKeyFactory() = KeyFactory.getInstance("RSA")
