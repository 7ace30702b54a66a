package app.login.model

/**
 * The login public key (modulus and exponent, both as text), as LoginMapperKt copies it from the
 * PubKeyDTO.
 */
data class PubKeyModel(
    val modulus: String,
    val exponent: String
)
