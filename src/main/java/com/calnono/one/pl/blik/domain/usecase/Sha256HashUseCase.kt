/*
 * Hashes a string with SHA-256 and returns the digest as lowercase hex, two characters per byte.
 */
package com.calnono.one.pl.blik.domain.usecase

import java.security.MessageDigest

class Sha256HashUseCase {
    private fun sha256Hex(s: String): String {
        // Empty input comes back empty, not as the hash of empty data.
        if (s.isEmpty()) return s
        val bytes = MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }
    fun hash(number: String): String = sha256Hex(number)
}
