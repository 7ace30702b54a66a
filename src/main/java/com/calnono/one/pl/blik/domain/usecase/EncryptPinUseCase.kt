/*
 * Encrypts a PIN by passing it, with the public key's modulus and exponent, to the service's
 * encryptRsa and returning that string as is.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikCheckPublicKeyModel

class EncryptPinUseCase(
    private val blikRepository: BlikApiService
) {
    fun encryptPin(
        pin: String,
        publicKey: BlikCheckPublicKeyModel
    ): String {
        return blikRepository.encryptRsa(pin, publicKey.modulus, publicKey.exponent)
    }
}
