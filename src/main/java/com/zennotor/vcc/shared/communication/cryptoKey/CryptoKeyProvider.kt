/*
 * Sets up encryption keys asynchronously and reports the outcome as a Single.
 */
package com.zennotor.vcc.shared.communication.cryptoKey

import io.reactivex.Single

interface CryptoKeyProvider {
    fun setupCryptoKeys(): Single<Boolean>
}
