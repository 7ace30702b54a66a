package pin.change

/**
 * What confirming a PIN change gives back: the authorization id the server issued, the challenge
 * (hash of the customer magic and the encrypted new magic) and the encrypted new magic itself, so a
 * later step can reuse them without encrypting again.
 */
data class ChangePinResult(
    val authorizationId: String,
    val changedChallenge: String,
    val encryptedNewMagic: String
)
