package app.login.model

/**
 * One software-token key offered for a pending challenge, as LoginMapperKt builds it from the
 * SoftwareTokenKeyDTO: its random key, name and token type.
 */
data class AuthOption(
    val randomKey: String,
    val name: String,
    val softwareTokenType: String
)
