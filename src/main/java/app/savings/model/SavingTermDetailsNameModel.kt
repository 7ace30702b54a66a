/*
 * Pairs a required description with a userDefined value that may be null.
 */
package app.savings.model

data class SavingTermDetailsNameModel(
    val description: String,
    val userDefined: String?
)
