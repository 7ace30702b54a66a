/*
 * Immutable card display data; only expirationDate is nullable, every other field is required.
 */
package app.card2

import java.util.Date

data class CardData(
    val cardAbsoluteUrl: String,
    val isHighlight: Boolean,
    val pan: String,
    val ownerName: String,
    val expirationDate: Date?
)
