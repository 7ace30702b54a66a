package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import com.calnono.one.pl.domain.contacts.PhoneNumber
import java.security.MessageDigest

/**
 * Turns a phone number into the alias form that checkAliases compares against.
 */
class AliasEncoder {
    /**
     * Created on first encode, not on construction.
     */
    private val digest: MessageDigest by lazy { createDigest() }

    /** Encodes phone [alias] as a hex-encoded SHA-256 hash of its msisdn. */
    fun encodeAlias(alias: PhoneNumber): String = digest.digest(alias.msisdn.toByteArray()).toHexString()

    companion object {
        // A SHA-256 digest is 32 bytes, so every alias is 64 hex characters.
        private fun createDigest(): MessageDigest = MessageDigest.getInstance("SHA-256")
    }
}
