/*
 * Pairs tKey with its encrypted form; both are non-null strings.
 */
package app.auth.challenge

data class TKeyModel(

    val tKey: String,

    val encryptedTKey: String
)
