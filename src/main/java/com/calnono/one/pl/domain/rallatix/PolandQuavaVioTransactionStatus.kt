/*
 * Lists transaction statuses and parses a raw string into one of them, returning null when nothing
 * matches.
 */
package com.calnono.one.pl.domain.rallatix

enum class PolandQuavaVioTransactionStatus {
    PROCESSED_MEMO_TO_BE_POSTED,
    CARD_AUTHORISATION,
    EXECUTED,
    POSTED,
    PROCESSING_TO_BE_SENT,
    PROCESSING_SENT,
    REJECTED;

    companion object {
        fun fromValue(value: String): PolandQuavaVioTransactionStatus? {
            // The list holds all seven constants in a different order from their declaration.
            // Because the names are unique, the order cannot change which one matches.
            val statuses = listOf(
                PolandQuavaVioTransactionStatus.CARD_AUTHORISATION,
                PolandQuavaVioTransactionStatus.PROCESSING_TO_BE_SENT,
                PolandQuavaVioTransactionStatus.EXECUTED,
                PolandQuavaVioTransactionStatus.PROCESSING_SENT,
                PolandQuavaVioTransactionStatus.REJECTED,
                PolandQuavaVioTransactionStatus.POSTED,
                PolandQuavaVioTransactionStatus.PROCESSED_MEMO_TO_BE_POSTED
            )

            // Without an override, toString() is the constant name, so "POSTED" yields POSTED and
            // "posted" yields null.
            return statuses.firstOrNull { it.toString() == value }
        }
    }
}
