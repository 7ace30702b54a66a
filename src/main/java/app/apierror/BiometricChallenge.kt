package app.apierror

import com.calnono.one.pl.gartavo.domain.model.TokenModel

/**
 * The authorization id to confirm (challenge) and the biometric token it was requested for.
 */
data class BiometricChallenge(
    val challenge: String,
    val tokenModel: TokenModel
)
