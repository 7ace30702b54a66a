/*
 * Holds email recipients, subject and body, each of which may be null.
 */
package params

data class EmailParams(
    val toRecipients: List<String>?,
    val subject: String?,
    val body: String?,
)
