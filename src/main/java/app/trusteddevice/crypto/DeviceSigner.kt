/*
 * Produces a device signature string from Signer.Input. buildPayload joins the fields into a
 * tagged string padded with spaces. digestPayload keeps the text before the "<deviceId>" tag and
 * replaces the rest with its SHA-256 hash. The result is run through CipherUtils.encryptRsa with
 * the caller's private key and then encoded as a string.
 */
package app.trusteddevice.crypto

import injection.config.AppScope
import com.calnono.one.pl.domain.extensions.toEncodedString
import com.squareup.anvil.annotations.ContributesBinding
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Bound as the Signer for AppScope and held as one instance there; it keeps no state between
 * calls.
 */
@ContributesBinding(scope = AppScope::class)
@AppScope
class DeviceSigner : Signer {

    override fun sign(input: Signer.Input): String = with(input) {
        val payload = buildPayload(this)
        val digest = digestPayload(payload)
        val signedDigest = CipherUtils.encryptRsa(digest, privateKey)
        signedDigest.toEncodedString()
    }

    /**
     * Keeps the part before the device id tag as raw bytes and appends the SHA-256 digest
     * of the trimmed remainder.
     */
    private fun digestPayload(parameters: String): ByteArray {
        val deviceId = "<deviceId>"
        // Here indexOf never returns -1, because buildPayload always writes the "<deviceId>" tag.
        val deviceIdStartIndex = parameters.indexOf(deviceId)
        val part1 = parameters.substring(0, deviceIdStartIndex)
        val part2 = parameters.substring(deviceIdStartIndex).trim()

        val instance = MessageDigest.getInstance("SHA-256")
        // The prefix is encoded with the platform default charset, while the remainder is hashed
        // as US-ASCII. The buffer is the prefix byte length plus the 32 digest bytes.
        val part1Bytes = part1.toByteArray()
        val part2Digest = instance.digest(part2.toByteArray(Charsets.US_ASCII))

        val ph = ByteBuffer.wrap(ByteArray(part1Bytes.size + part2Digest.size)).apply {
            put(part1Bytes)
            put(part2Digest)
        }.array()
        return ph
    }

    /**
     * Fields are joined in this order - timestamp.appId.deviceId.manufacturer.model.businessParams,
     * then the result is padded with spaces to a multiple of 16 characters.
     */
    private fun buildPayload(
        input: Signer.Input
    ): String = with(input) {
        val openingBracket = "<"
        val closingBracket = ">"
        val deviceIdSign = "deviceId>"
        val appIdSign = "AppId>"
        val modelSign = "model>"
        val manufacturerSign = "manufacturer>"

        var payload =
            "$openingBracket$deviceParamsTimestamp$closingBracket$openingBracket$appIdSign$openingBracket$appId$closingBracket$openingBracket$deviceIdSign$openingBracket$deviceId" +
                "$closingBracket$openingBracket$manufacturerSign$openingBracket$manufacturer$closingBracket$openingBracket$modelSign$openingBracket$model" +
                "$closingBracket$businessParams"

        // For example, a 45-character payload gets three spaces and becomes 48 characters. The
        // count is in characters, not encoded bytes.
        while (payload.length % 16 != 0) {
            payload += " "
        }

        payload
    }

    companion object

}
