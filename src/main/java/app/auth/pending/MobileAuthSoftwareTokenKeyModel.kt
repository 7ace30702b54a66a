/*
 * Describes one software token key, which the pending challenge model matches by type.
 */
package app.auth.pending

data class MobileAuthSoftwareTokenKeyModel(
    val randomKey: String,
    val name: String,
    val softwareTokenType: String
)
