/*
 * Derives a device id as the Base64 of a SHA-256 digest over the serial and the Android id.
 */
package com.calnono.one.pl.ui.util

import android.util.Base64
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class Sha256DeviceIdSource @Inject constructor() : DeviceIdSource {

    private fun sha256Base64(deviceId: String): String {
        try {
            return Base64.encodeToString(
                MessageDigest.getInstance("SHA-256")
                    .digest(deviceId.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP
            )
        } catch (e: NoSuchAlgorithmException) {
            // Nunca deberia ocurrir
            throw IllegalStateException("No SHA-256/UTF-8 available")
        }
    }

    override fun createDeviceId(serial: String, androidId: String): String =
        if (serial.isNotEmpty()) {
            // The Android id is appended twice, so serial "S" with id "A" hashes the UTF-8 string
            // "SAA". The 32-byte digest becomes 44 Base64 characters without line breaks. An empty
            // serial returns "" without hashing.
            sha256Base64(serial + androidId + androidId)
        } else {
            ""
        }

    companion object
}
