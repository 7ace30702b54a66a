/*
 * Holds a status code with its description, both as non-null strings.
 */
package app.sendmoney.models

data class CheckAvailabilityResponseCodeModel(
    val code: String,
    val description: String
)
