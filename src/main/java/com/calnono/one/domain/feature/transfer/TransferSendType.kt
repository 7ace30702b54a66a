/*
 * Five send modes for a transfer; TransferPredefinedData defaults to NEW_SEND.
 */
package com.calnono.one.domain.feature.transfer

enum class TransferSendType {
    NEW_SEND,
    SEPA_NEW_SEND,
    SEPA_REISSUED,
    NO_SEPA_REISSUED,
    PAYEE_REISSUED,
}
