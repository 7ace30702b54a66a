/*
 * Enumerates thirty transfer types, one of which each TransactionDto holds in transferType. The
 * constants carry no fields or methods, so a type is told apart only by its name or its declared
 * position.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
enum class TransactionTransferTypeDto {
    TRN_TYPE_EWALLET,
    TRN_TYPE_PREDEF,
    TRN_TYPE_ATM,
    TRN_TYPE_ATM_REVERSAL,
    TRN_TYPE_PAYMENT_SERVICE,
    TRN_TYPE_ATM_PSP,
    TRN_TYPE_ATM_PSP_ONUS,
    TRN_TYPE_POS_PURCHASE,
    TRN_TYPE_POS_CASHBACK,
    TRN_TYPE_CASH_WITHDRAWAL,
    TRN_TYPE_CASH_ADVANCE,
    TRN_TYPE_WEB_PURCHASE,
    TRN_TYPE_C2C_TRANSFER,
    TRN_TYPE_PSP_POS_RETURN,
    TRN_TYPE_PSP_WEB_RETURN,
    TRN_TYPE_PSP_REVERSAL,
    TRN_TYPE_PSP_REVERSAL_DEBIT,
    TRN_TYPE_PSP_PRE_REVERSAL,
    TRN_TYPE_PSP_RETURN_REVERSAL,
    TRN_TYPE_PSP_POS_RETURN_WITH_REF,
    TRN_TYPE_CASH_DEPOSIT,
    TRN_TYPE_CASH_DEPOSIT_ONUS,
    TRN_TYPE_PAY_BY_LINK,
    TRN_TYPE_PAY_BY_LINK_INIT,
    TRN_TYPE_P2PR_INIT,
    TRN_TYPE_P2PR,
    TRN_TYPE_BLIK_HCE,
    TRN_TYPE_BLIK_PRE,
    TRN_TYPE_HCE_PRE_RETURN,
    TRN_TYPE_HCE_RETURN
}
