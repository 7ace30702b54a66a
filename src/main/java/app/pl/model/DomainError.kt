/*
 * Holds an error code and message, both defaulting to empty strings.
 */
package app.pl.model

data class DomainError(
    val code: String = "",
    val message: String = ""
)
