/*
 * Token reference id plus service provider code for default-card selection.
 */
package app.googlepay

data class SetDefaultCardData(
    val tokenRefId: String,
    val serviceProvider: Int
)
