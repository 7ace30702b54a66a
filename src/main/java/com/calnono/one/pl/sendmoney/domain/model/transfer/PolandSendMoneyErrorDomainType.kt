/*
 * Lists the domain error kinds that a send-money flow can report, from GENERIC through
 * TRUSTED_RECIPIENT_LIMIT_EXCEEDED, as plain constants.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

import app.transfer.model.ReceiverData

/**
 * Implementing ReceiverData lets any constant be passed where that interface is expected; the enum
 * itself adds no members.
 */
enum class PolandSendMoneyErrorDomainType : ReceiverData {
    GENERIC,
    RE_LOG_APPLICATION,
    PASS_EXPIRED,
    CHECK_SENDER_RECIPIENT,
    CURRENCY_EXCHANGE_RATES,
    MINIMUM_TRANSFER_AMOUNT,
    TRANSFER_TOO_LARGE,
    TRANSFER_ONLY_OUR_BRANCH,
    BLOCKED,
    INVALID_ACCOUNT_FOR_TRANSFER,
    LIMIT_EXCEEDED,
    CUTOFF_TIME_EXCEEDED,
    INVALID_ACCOUNT,
    INVALID_ZUS_BRANCH_ID,
    WRONG_FORM,
    TRANSACTION_NOT_ALLOWED,
    TRANSFER_KRUS_ONLY_ON_WEB,
    TRANSFER_ACCOUNT_NOT_FOUND,
    TRANSFER_TO_VAT_ACCOUNT,
    MATCHING_SRC_AND_DST_ACCOUNT,
    TRUSTED_RECIPIENT_LIMIT_EXCEEDED
}
