/*
 * Enumerates eleven transaction statuses, each with a value string; @Keep preserves the enum
 * through code shrinking.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
enum class AccountTransactionStatus(val value: String) {

    /**
     * Every value string equals its constant's name, so value and name give the same text for each
     * entry.
     */
    PROCESSING_TO_BE_SENT("PROCESSING_TO_BE_SENT"),
    PROCESSING_SENT("PROCESSING_SENT"),
    PROCESSED_MEMO_TO_BE_POSTED("PROCESSED_MEMO_TO_BE_POSTED"),
    CARD_AUTHORISATION("CARD_AUTHORISATION"),
    POSTED("POSTED"),
    SETTLED("SETTLED"),
    CANCELLED("CANCELLED"),
    REJECTED("REJECTED"),
    REMOVED("REMOVED"),
    EXECUTED("EXECUTED"),
    OTHER("OTHER");

    companion object {
    }
}
