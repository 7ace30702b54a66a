/*
 * Maps remote OAP challenge data, API errors and auth request types into the app's PIN, menu and
 * token-name models.
 */
package app.obbelio.mapper

import app.errors4.ApiError
import app.pin.AuthRequest
import app.variant.MenuVariant
import com.calnono.one.pl.data.remote.oap.dto.OapChallengesDTO
import login.pin.PinData

fun OapChallengesDTO.toChallenges(): List<PinData> {
    // A null or empty expiration time returns an empty list, whatever keys are present.
    val expirationTime = expirationTime?.takeIf { it.isNotEmpty() } ?: return emptyList()

    // Type names are compared in lowercase, so "PIN" and "Pin" both match, and find takes the
    // first matching key.
    val pinChallengeId =
        softwareTokenKeys?.find { it.softwareTokenType.lowercase() == "pin" }?.randomKey
    val biometricsChallengeId =
        softwareTokenKeys?.find { it.softwareTokenType.lowercase() == "biometrics" }?.randomKey

    // A missing challenge becomes an empty string instead of dropping the result.
    val responseToSign = challenge ?: ""

    // When both keys are present, one combined TorlaDor entry is returned. A biometrics key
    // without a PIN key gives an empty list.
    return when {
        pinChallengeId != null && biometricsChallengeId != null -> listOf(
            PinData.TorlaDor(
                responseToSign,
                expirationTime,
                pinChallengeId,
                biometricsChallengeId
            )
        )

        pinChallengeId != null -> listOf(
            PinData.Pin(
                responseToSign,
                expirationTime,
                pinChallengeId
            )
        )

        else -> emptyList()
    }
}

fun ApiError.toSignMethod(): MenuVariant {
    // Only Blocked maps to Primary; every other error maps to Tertiary.
    return if (this is ApiError.Blocked) MenuVariant.Primary
    else MenuVariant.Tertiary
}

/**
 * Request types other than Pin and Biometrics map to an empty string.
 */
fun AuthRequest.toTokenTypeName(): String {
    return when (this) {
        is AuthRequest.Pin -> "PIN"
        is AuthRequest.Biometrics -> "BIOMETRICS"
        else -> ""
    }
}
