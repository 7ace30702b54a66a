/*
 * Signals that key setup returned no keys or returned empty ones.
 */
package com.zennotor.vcc.shared.communication.cryptoKey

class MissingCryptoKeysException : Exception("Missing crypto keys exception")
