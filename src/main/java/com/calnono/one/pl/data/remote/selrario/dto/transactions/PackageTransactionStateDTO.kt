/*
 * Lists the states a package transaction can report, from trash-bin entries through signing,
 * sending and posting to many specific error outcomes.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions

import androidx.annotation.Keep

@Keep
enum class PackageTransactionStateDTO {
    TRASH_BIN,
    MODIFIED_TRASH_BIN,
    EXTERNAL_ORDER,
    WAIT_ROOM,
    PARTIALLY_SIGNED,
    SIGNED,
    EXTERNAL_ORDER_POSTED,
    ACCEPTED,
    ACCEPTED_WITH_BLOCK,
    SENT,
    CANCELLED,
    POSTED,
    MEMO_POSTED,
    /**
     * All constants from here to the end are error outcomes, each prefixed ERROR.
     */
    ERROR,
    ERROR_INSUFFICIENT_FUNDS,
    ERROR_CLOSED_ACCOUNT,
    ERROR_NO_ACCOUNT,
    ERROR_MANUAL_DENY,
    ERROR_OTHER_REASON,
    ERROR_NO_PRODUCT,
    ERROR_AGAINST_INSTRUCTION,
    ERROR_TO_SMALL_AMOUNT,
    ERROR_TO_BIG_AMOUNT,
    ERROR_BNF_BANK_REJECTED,
    ERROR_FRAUD,
    ERROR_OTHER,
    ERROR_BAD_CHECK_SUM,
    ERROR_CHECK_SUM
}
