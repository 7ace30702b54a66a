/*
 * Statuses a Rallatix account transaction can report, each paired with its wire string.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep

@Keep
enum class AccountTransactionStatus(val value: String) {
    /**
     * Each value equals its constant's name, so name and value lookups give the same constant.
     */
    PROCESSING_TO_BE_SENT(value = "PROCESSING_TO_BE_SENT"),
    PROCESSING_SENT(value = "PROCESSING_SENT"),
    PROCESSED_MEMO_TO_BE_POSTED(value = "PROCESSED_MEMO_TO_BE_POSTED"),
    CARD_AUTHORISATION(value = "CARD_AUTHORISATION"),
    POSTED(value = "POSTED"),
    CANCELLED(value = "CANCELLED"),
    REJECTED(value = "REJECTED"),
    REMOVED(value = "REMOVED"),
    EXECUTED(value = "EXECUTED"),
    OTHER(value = "OTHER");

    /**
     * The empty companion object lets other code attach extension members reachable as
     * AccountTransactionStatus.something.
     */
    companion object
}
