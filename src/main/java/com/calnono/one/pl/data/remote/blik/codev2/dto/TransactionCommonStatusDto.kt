/*
 * Lists twelve transaction states as enum constants with no fields or methods, so each state is
 * known only by its name or declared position.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
enum class TransactionCommonStatusDto {
    TRN_STATE_PENDING,
    TRN_STATE_ACCEPTED,
    TRN_STATE_TO_BE_POSTED,
    TRN_STATE_WAIT_FOR_POST,
    TRN_STATE_POSTED,
    TRN_STATE_REJECTED,
    TRN_STATE_REVERSED,
    TRN_STATE_CANCELED,
    TRN_STATE_WAIT_FOR_CONFIRM,
    TRN_STATE_SENT,
    TRN_STATE_NOT_PROCESSED,
    TRN_STATE_EXT_PROCESSED
}
